package evnovik.app;

/**
 * Gin rummy: two seats, listed among the card games.
 */
public class RummyDefinition extends BaseCommand {

    public RummyDefinition() {
        this.name = "rummy";
        this.position = 2;
        // The "card" alias lists the game among the card games.
        this.aliases.add("card");
    }
}
