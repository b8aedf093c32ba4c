package evnovik.app;

/**
 * The othello sounds through the app's sound service.
 */
public class SoundManagerImpl implements SoundManager {
    public final SoundService sounds;
    public final int placeSound;
    public final int flipSound;

    public SoundManagerImpl(SoundService sounds) {
        this.sounds = sounds;
        // Both sounds are loaded once here; play and playFlip pass the ids that load returned, not
        // the raw resource ids.
        this.placeSound = sounds.load(R.raw.othello_place);
        this.flipSound = sounds.load(R.raw.othello_flip);
    }

    @Override
    public void play() {
        sounds.play(placeSound);
    }

    @Override
    public void playFlip() {
        sounds.play(flipSound);
    }
}
