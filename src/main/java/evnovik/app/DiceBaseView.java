package evnovik.app;

import android.content.Context;
import android.widget.ImageView;

/**
 * The backdrop of the Mench dice, in the colour of the seat that may roll.
 */
public class DiceBaseView extends ImageView {
    /**
     * Adds nothing to ImageView beyond its own type.
     */
    public DiceBaseView(Context context) {
        super(context);
    }
}
