/*
 * Result panel that inflates its layout into itself and keeps the header, points, bid and result
 * text views in public fields. Nothing here fills them, so callers set their text directly.
 */
package ir.evnovik.ui.android.game.shelem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import evnovik.app.DialogViewIds;
import evnovik.app.ShelemLayoutIds;

public class SetResultView extends LinearLayout {
    public TextView headerView;
    public TextView pointsView;
    public TextView bidView;
    public TextView resultView;

    public SetResultView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public final void initViews() {
        // The views are looked up only after inflation adds them as children.
        inflate(getContext(), ShelemLayoutIds.ID_FOUR, this);
        headerView = findViewById(DialogViewIds.HEADER_ID);
        pointsView = findViewById(DialogViewIds.POINTS_ID);
        bidView = findViewById(DialogViewIds.BID_ID);
        resultView = findViewById(DialogViewIds.RESULT_ID);
    }
}
