package evnovik.app;

/**
 * Hearts: four seats, listed among the card games.
 */
public class HeartsDefinition extends BaseCommand {

    public HeartsDefinition() {
        this.name = "hearts";
        this.position = 4;
        // Also listed under "card", among the card games.
        this.aliases.add("card");
    }
}
