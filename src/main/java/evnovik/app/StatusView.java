/*
 * FrameLayout that inflates its status layout into itself when constructed and exposes one label
 * whose text and colour can be changed.
 */
package evnovik.app;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatusView extends FrameLayout {

    public TextView label;

    public StatusView(Context context) {
        super(context);
        inflateViews();
    }

    /**
     * Must run before any setter, since label stays null until findViewById assigns it; the
     * constructor calls it first.
     */
    public final void inflateViews() {
        View.inflate(getContext(), MafiaLayoutIds.status_view, this);
        label = findViewById(ViewIds.label);
    }

    /**
     * The colour is looked up from the current context on every call.
     */
    public void setAccentColor() {
        label.setTextColor(ColorUtils.getColor(getContext(), ColorIds.accent));
    }

    public void setDimColor() {
        label.setTextColor(ColorUtils.getColor(getContext(), ColorIds.dim));
    }

    public void setText(String text) {
        label.setText(text);
    }
}
