package evnovik.app;

/**
 * The dice of a Mench turn: the number rolled last (0 before any roll) and the rolls tried in the
 * turn so far.
 */
public class MenchTurnDice {
    /**
     * A plain holder: the setters keep no bounds, so any int is stored as given.
     */
    public int phase;
    public int level;

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
