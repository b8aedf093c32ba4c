package evnovik.app;

/**
 * Plays the gin rummy screen's sounds on the app's SoundService.
 */
public class RoundController implements ConcurrencyHandle {
    public final SoundService sounds;
    public final int move;
    public final int take;
    public final int deal;
    public final int reveal;

    public RoundController(SoundService sounds) {
        this.sounds = sounds;
        // Each clip is loaded once here; the handlers only play these ids.
        move = sounds.load(R.raw.cards_discard);
        take = sounds.load(R.raw.cards_play);
        deal = sounds.load(R.raw.cards_collect);
        reveal = sounds.load(R.raw.cards_reveal);
    }

    @Override
    public void onCardMoved() {
        sounds.play(move);
    }

    @Override
    public void take() {
        sounds.play(take);
    }

    @Override
    public void onKnock() {
        // Knock, gin and undercut all share the reveal sound.
        sounds.play(reveal);
    }

    @Override
    public void onDeal() {
        sounds.play(deal);
    }

    @Override
    public void onRummy() {
        sounds.play(reveal);
    }

    @Override
    public void onUndercut() {
        sounds.play(reveal);
    }
}
