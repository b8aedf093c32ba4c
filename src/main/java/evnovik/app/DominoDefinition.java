package evnovik.app;

/**
 * Domino: two seats, listed among the board games.
 */
public class DominoDefinition extends BaseCommand {

    public DominoDefinition() {
        this.name = "domino";
        this.position = 2;
        // The "board" alias lists domino among the board games.
        this.aliases.add("board");
    }
}
