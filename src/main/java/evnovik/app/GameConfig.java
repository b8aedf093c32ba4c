/*
 * Defines the command named "mastermind" at position 2 with one parameter, "size".
 */
package evnovik.app;

public class GameConfig extends BaseCommand {
    public GameConfig() {
        this.name = "mastermind";
        this.position = 2;
        this.params.add(new Param("size", 0, 2, 0));
    }
}
