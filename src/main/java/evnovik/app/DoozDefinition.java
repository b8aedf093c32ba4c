package evnovik.app;

/**
 * Dooz (nine men's morris): two seats, listed among the board games.
 */
public class DoozDefinition extends BaseCommand {

    /**
     * These three fields are everything this definition sets.
     */
    public DoozDefinition() {
        this.name = "dooz";
        this.position = 2;
        this.aliases.add("board");
    }
}
