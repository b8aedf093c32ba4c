package evnovik.app;

/**
 * Uno: two to four seats, listed among the card games; the host starts it with two or more players.
 */
public class DefaultProvider extends BaseCommand {

    public DefaultProvider() {
        this.name = "uno";
        this.position = 4;
        // At least two players are needed before the host can start.
        this.count = 2;
        this.aliases.add("card");
        this.aliases.add("variable-players");
    }
}
