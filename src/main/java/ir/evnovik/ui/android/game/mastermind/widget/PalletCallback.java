/*
 * Contract for a colour palette that reports picked colour ids and sets how many colours it shows.
 */
package ir.evnovik.ui.android.game.mastermind.widget;

public interface PalletCallback {
    interface ColorSelectListener {
        void onColorSelected(int id);
    }

    void setClickListener(ColorSelectListener listener);

    void setColorCount(int count);
}
