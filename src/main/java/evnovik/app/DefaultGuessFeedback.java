package evnovik.app;

/**
 * The mastermind sounds through the app's sound service.
 */
public class DefaultGuessFeedback implements MastermindSounds {
    public final SoundService sounds;
    public final int pegSound;
    public final int removeSound;
    public final int solvedSound;
    public final int unsolvedSound;
    public final int timeSound;

    public DefaultGuessFeedback(SoundService sounds) {
        this.sounds = sounds;
        // All five sounds are loaded once, at construction; the play calls use only these ids.
        this.pegSound = sounds.load(R.raw.mastermind_peg);
        this.removeSound = sounds.load(R.raw.mastermind_remove);
        this.solvedSound = sounds.load(R.raw.mastermind_solved);
        this.unsolvedSound = sounds.load(R.raw.mastermind_unsolved);
        this.timeSound = sounds.load(R.raw.mastermind_time);
    }

    @Override
    public void drop() {
        sounds.play(pegSound);
    }

    @Override
    public void remove() {
        sounds.play(removeSound);
    }

    /**
     * Plays the same peg sound as drop.
     */
    @Override
    public void onColorAdded() {
        sounds.play(pegSound);
    }

    @Override
    public void onSolved() {
        sounds.play(solvedSound);
    }

    @Override
    public void onUnsolved() {
        sounds.play(unsolvedSound);
    }

    @Override
    public void onTimeRunningOut() {
        sounds.play(timeSound);
    }
}
