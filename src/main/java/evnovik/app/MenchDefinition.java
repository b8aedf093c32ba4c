package evnovik.app;

/**
 * Mench: four seats, played by two to four players, listed among the board games.
 */
public class MenchDefinition extends BaseCommand {

    public MenchDefinition() {
        this.name = "mench";
        // Four seats; at least two players.
        this.position = 4;
        this.count = 2;
        this.aliases.add("board");
        this.aliases.add("variable-players");
    }
}
