/*
 * Resolves the primary and secondary label ids from the resource source once, at construction,
 * then shows the matching label through the inherited dialog when either action fires.
 */
package evnovik.app;

import android.content.Context;

public class ActionDialog extends DialogBase implements HeartsPresenter {

    public final int primaryLabelId, secondaryLabelId;

    public ActionDialog(Context context, ResourceSource source){
        super(context, source);
        primaryLabelId = source.resolve(DialogLabels.primary);
        secondaryLabelId = source.resolve(DialogLabels.secondary);
    }

    @Override
    public void onSecondary() {
        dialog.show(secondaryLabelId);
    }

    @Override
    public void onPrimary() {
        dialog.show(primaryLabelId);
    }
}
