package evnovik.app;

/**
 * The gin rummy screen's sounds: a card moved, a card taken, a knock, a deal, gin and an undercut.
 */
public interface ConcurrencyHandle {

    void onCardMoved();

    void take();

    void onKnock();

    /**
     * A new hand is dealt.
     */
    void onDeal();

    void onRummy();

    void onUndercut();

}
