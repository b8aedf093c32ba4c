package evnovik.app;

/**
 * Pasur: two seats, listed among the card games.
 */
public class PasurDefinition extends BaseCommand {

    public PasurDefinition() {
        // Shares position 2 with othello. The alias lists it among card games.
        this.name = "pasur";
        this.position = 2;
        this.aliases.add("card");
    }
}
