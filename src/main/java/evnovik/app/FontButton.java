package evnovik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button FarsiButton builds on; FarsiButton sets the font.
 */
public class FontButton extends Button {
    /**
     * Only the two-argument constructor, the one layout inflation calls.
     */
    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
