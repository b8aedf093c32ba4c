package evnovik.app;

/**
 * The tile-rack game: two seats, listed among the board games.
 */
public class DefaultSerializer extends BaseCommand {

    public DefaultSerializer() {
        this.name = "tiles";
        this.position = 2;
        // The "board" alias lists the tile game among the board games.
        this.aliases.add("board");
    }
}
