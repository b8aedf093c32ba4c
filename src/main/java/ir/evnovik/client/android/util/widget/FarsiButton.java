/*
 * A button whose constructor replaces the typeface set by its superclass with the IranSans font
 * from the shared FontManager.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.util.AttributeSet;

import evnovik.app.FontButton;
import evnovik.app.FontManager;

public class FarsiButton extends FontButton {
    public FarsiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontManager.getInstance(context).getIranSansFont());
    }
}
