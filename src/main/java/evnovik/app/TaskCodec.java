package evnovik.app;

/**
 * Hokm for two players, the variant the hokm entry of the home list offers.
 */
public class TaskCodec extends BaseCommand {

    public TaskCodec() {
        // The variant's name, with card as an alias; its two options are sets and modes.
        this.name = "hokm2";
        this.position = 2;
        this.aliases.add("card");
        this.params.add(new Param("sets", 0, 2, 2));
        this.params.add(new Param("modes", 0, 1, 0));
    }

    /** Chosen from the hokm entry of the home list, not listed itself. */
    @Override
    public boolean isOptional() {
        return true;
    }
}
