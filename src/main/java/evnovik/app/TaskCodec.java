package evnovik.app;

/**
 * Hokm for two players, the variant the hokm entry of the home list offers.
 */
public class TaskCodec extends BaseCommand {

    public TaskCodec() {
        this.name = "hokm2";
        this.position = 2;
        this.aliases.add("card");
    }
}
