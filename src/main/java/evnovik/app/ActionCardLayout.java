/*
 * Inflates the action-card layout into this view and forwards each click on its action button to
 * the registered listener.
 */
package evnovik.app;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ActionCardLayout extends ConstraintLayout {

    public interface ActionListener {
        void onAction();
    }

    public ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public ActionCardLayout(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        View.inflate(getContext(), MafiaLayoutIds.action_card, this);
        // The listener is read at click time, so it can be set or replaced after construction;
        // with no listener set, clicks do nothing.
        findViewById(ViewIds.action_button).setOnClickListener(v -> {
            if (listener != null) listener.onAction();
        });
    }
}
