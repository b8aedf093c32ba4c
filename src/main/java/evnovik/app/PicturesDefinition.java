package evnovik.app;

/**
 * Pictures (memory pairs): two seats.
 */
public class PicturesDefinition extends BaseCommand {

    /**
     * Fixes this game's name and its position, both held by BaseCommand.
     */
    public PicturesDefinition() {
        this.name = "pictures";
        this.position = 2;
    }
}
