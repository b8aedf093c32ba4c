package evnovik.app;

/**
 * Othello: two seats, listed among the board games.
 */
public class OthelloDefinition extends BaseCommand {

    public OthelloDefinition() {
        this.name = "othello";
        // Position 2, the same as pasur's. The alias lists it among board games.
        this.position = 2;
        this.aliases.add("board");
    }
}
