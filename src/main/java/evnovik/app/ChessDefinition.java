package evnovik.app;

/**
 * Chess: two seats, listed among the board games.
 */
public class ChessDefinition extends BaseCommand {

    public ChessDefinition() {
        this.name = "chess";
        this.position = 2;
        // The alias "board" is stored alongside the name "chess".
        this.aliases.add("board");
    }
}
