/*
 * Contract for a bid picker that is shown with the current highest bid, told the hakem flag, and
 * reports the chosen bid as a byte.
 */
package ir.evnovik.ui.android.game.simorq.widget;

public interface BidDialogApi {

    void hide();

    void setHakem(boolean hakem);

    void showBids(byte minValue);

    void setOnBidListener(BidListener listener);

    interface BidListener {
        void onBid(byte bid);
    }
}
