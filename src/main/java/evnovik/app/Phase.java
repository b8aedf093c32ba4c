package evnovik.app;

/**
 * A phase of a mafia game as the server walks them, by its code, with the seconds it had left when it
 * came and the seat whose turn it is in it (-1 none): 1 the table, 100 the roles dealt, 110 the mafia
 * meet, 200 night, 210 the mafia pick their target, 220 the doctor saves, 300 the detective asks, 310
 * his answer, 400 day, 410 the night's victim, 420 talk, 500 the vote, 510 voting, 520 the
 * defendants, 600 their defence, 610 the final vote, 621 the one voted out, 630 his last word; 700 to
 * 810 the next night and morning as 200 to 410; 900 the roles shown, 1000 the end. The code tells who
 * may act in it: every seat still in the game in a vote, the mafia, the doctor or the detective at
 * night, nobody else.
 */
public class Phase {
    /** The roles the server deals, by code; the player views' role icons are in this order. */
    public static final int DOCTOR = 0, DETECTIVE = 1, MAFIA = 2, CITIZEN = 3;
    /** Who acts in a phase besides a role: every seat still in the game, or nobody. */
    public static final int EVERYONE = -2, NOBODY = -1;
    /** The codes in the order the server walks them. */
    public static final int[] CODES = {1, 100, 110, 200, 210, 220, 300, 310, 400, 410, 420, 500, 510, 520, 600,
            610, 621, 630, 700, 710, 711, 720, 730, 800, 810, 900, 1000};

    public final int code;
    /**
     * The seconds left when the phase came, not a live countdown.
     */
    public final int seconds;
    /**
     * -1 when no seat has the turn.
     */
    public final int turn;

    public Phase(int code, int seconds, int turn) {
        this.code = code;
        this.seconds = seconds;
        this.turn = turn;
    }

    public int getCode() {
        return code;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getTurn() {
        return turn;
    }

    /** The role that acts in the phase, or EVERYONE (the votes) or NOBODY. */
    public int getActor() {
        // The second night repeats the first's roles: 710 as 210, 711 as 220, 720 as 300.
        switch (code) {
            case 510:
            case 610:
                // The two vote phases, where every seat still in the game acts.
                return EVERYONE;
            case 210:
            case 710:
                return MAFIA;
            case 220:
            case 711:
                return DOCTOR;
            case 300:
            case 720:
                return DETECTIVE;
            default:
                return NOBODY;
        }
    }

    /** The referee's seat answers a tap while nobody picks a seat. */
    public boolean isRefereeClickable() {
        // True in every phase where no role picks, including 1 and 1000.
        return getActor() == NOBODY;
    }
}
