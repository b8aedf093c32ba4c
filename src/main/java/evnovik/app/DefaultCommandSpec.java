package evnovik.app;

/**
 * Hokm for four players in two teams: listed among the card games.
 */
public class DefaultCommandSpec extends BaseCommand {

    public DefaultCommandSpec() {
        this.name = "hokm";
        this.position = 4;
        // The "card" alias lists hokm among the card games.
        this.aliases.add("card");
        this.params.add(new Param("sets", 0, 2, 2));
        this.params.add(new Param("modes", 0, 1, 0));
    }
}
