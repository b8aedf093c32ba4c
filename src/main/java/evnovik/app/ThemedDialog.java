/*
 * View that shows a fixed icon and label, both passed to the IconLabelView constructor.
 */
package evnovik.app;

import android.content.Context;

public class ThemedDialog extends IconLabelView {

    public ThemedDialog(Context context) {
        super(context, DrawableIds.ICON,
                MafiaStringIds.LABEL);
    }
}
