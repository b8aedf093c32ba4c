/*
 * A command set up with name checkers, position 2, alias board.
 */
package evnovik.app;

public class CheckersConfig extends BaseCommand {

    public CheckersConfig() {
        this.name = "checkers";
        this.position = 2;
        this.aliases.add("board");
    }
}
