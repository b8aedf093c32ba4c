package evnovik.app;

/**
 * Simorq for four players in two teams: listed among the card games. Its room parameters: the
 * points that end the game (TimingTable.scaleFor) and whether the two simorq cards are dealt.
 */
public class SessionConfig extends BaseCommand {

    /**
     * Simorq2Config changes the name and position only; the card alias and both room parameters
     * stay as set here.
     */
    public SessionConfig() {
        this.name = "simorq";
        this.position = 4;
        this.aliases.add("card");
        this.params.add(new Param("points", 0, 2, 0));
        this.params.add(new Param("simorq", 0, 1, 1));
    }
}
