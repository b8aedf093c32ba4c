/*
 * A FrameLayout that swaps between a panel of two action buttons and a panel showing the chosen
 * action. Pressing either action button records its id, hides the first panel, shows the second
 * and puts that action's icon above the label. The back button restores the first panel.
 */
package evnovik.app;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ActionToggleLayout extends FrameLayout {

    private static final int FIRST_ACTION = 0;
    private static final int SECOND_ACTION = 1;

    public View primaryView;
    public TextView labelView;
    public View secondaryView;
    /**
     * Starts at 0, equal to FIRST_ACTION, before any button is pressed, and showPrimary leaves it
     * unchanged, so the last choice is still returned after going back.
     */
    public int selectedAction;

    public ActionToggleLayout(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), MafiaLayoutIds.actionToggleLayout, this);

        primaryView = findViewById(ViewIds.actionsContainer);
        secondaryView = findViewById(ViewIds.selectedContainer);
        labelView = (TextView) findViewById(ViewIds.selectedActionLabel);

        findViewById(ViewIds.backButton).setOnClickListener(view1 -> showPrimary());
        findViewById(ViewIds.firstActionButton).setOnClickListener(view1 -> selectAction(FIRST_ACTION));
        findViewById(ViewIds.secondActionButton).setOnClickListener(view1 -> selectAction(SECOND_ACTION));
    }

    public final void selectAction(int actionId) {
        selectedAction = actionId;
        primaryView.setVisibility(View.GONE);
        secondaryView.setVisibility(View.VISIBLE);
        // The icon goes in the top slot; any id other than FIRST_ACTION gets the second icon.
        labelView.setCompoundDrawablesWithIntrinsicBounds(0, actionId == FIRST_ACTION ? DrawableIds.firstActionIcon : DrawableIds.secondActionIcon, 0, 0);
    }

    public final void showPrimary() {
        secondaryView.setVisibility(View.GONE);
        primaryView.setVisibility(View.VISIBLE);
    }

    public int getSelectedAction() {
        return selectedAction;
    }
}
