package evnovik.app;

import android.content.Context;

/**
 * The pasur sounds: a card, a collect, a soor.
 */
public class DefaultRoundController extends ContextComponent implements Publisher {
    public final int cardSound;
    public final int collectSound;
    public final int soorSound;

    public DefaultRoundController(Context context, SoundService sounds) {
        // The target field is this same sounds service. The three sound ids are loaded once, here.
        super(context, sounds);
        cardSound = sounds.load(R.raw.pasur_card);
        collectSound = sounds.load(R.raw.pasur_collect);
        soorSound = sounds.load(R.raw.pasur_soor);
    }

    @Override
    public void onPlay() {
        target.play(cardSound);
    }

    @Override
    public void onCollect() {
        target.play(collectSound);
    }

    @Override
    public void onSoorCount() {
        target.play(soorSound);
    }

    @Override
    public void publish() {
        // Plays the same card sound as onPlay.
        target.play(cardSound);
    }
}
