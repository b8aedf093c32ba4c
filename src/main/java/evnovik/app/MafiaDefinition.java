package evnovik.app;

/**
 * Mafia: ten players' seats and the referee's (the last, which may stay empty), listed among the games
 * of many players.
 */
public class MafiaDefinition extends BaseCommand {

    public MafiaDefinition() {
        this.name = "mafia";
        // Player seats plus one more for the referee.
        this.position = GameContext.SEATS + 1;
    }
}
