/*
 * A text view that sets the IranSans font from the shared FontManager in both constructors, so the
 * font applies whether the view is inflated from XML or built in code.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.FontManager;

public class FarsiTextView extends AppCompatTextView {

    public FarsiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontManager.getInstance(context).getIranSansFont());
    }

    public FarsiTextView(Context context) {
        super(context);
        setTypeface(FontManager.getInstance(context).getIranSansFont());
    }
}
