/*
 * Constraint layout that inflates the icon_label layout into itself and fills its icon and label
 * from the resource ids passed to the constructor.
 */
package evnovik.app;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class IconLabelView extends ConstraintLayout {
    public IconLabelView(Context context, int iconId, int labelId) {
        super(context);
        // Inflating with this view as the root attaches the children, so the findViewById calls
        // below can find them.
        View.inflate(getContext(), MafiaLayoutIds.icon_label, this);

        ((ImageView) this.findViewById(ViewIds.icon)).
                setImageResource(iconId);

        ((TextView) this.findViewById(ViewIds.label)).
                setText(getResources().getString(labelId));

    }
}
