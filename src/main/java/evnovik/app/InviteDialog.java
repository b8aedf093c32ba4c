package evnovik.app;

import android.app.Dialog;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's buddies who are online, to invite to the current room; the invited buddy has 30
 * seconds to answer.
 */
public class InviteDialog extends ObservingFragment {
    /**
     * The time the invited buddy is given to answer.
     */
    public static final int ANSWER_SECONDS = 30;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // names and labels are filled together, so the index the user picks in labels is the same
        // index in names.
        final List<String> names = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (BuddyRecord buddy : AppHelper.getServices(getContext()).getRoom().account.getBuddyRegistry().getItems()) {
            if (!buddy.isOnline()) continue;
            names.add(buddy.getName());
            // The label is the nickname when there is one, else the user name.
            labels.add(buddy.getNickName() != null ? buddy.getNickName() : buddy.getName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).title(R.string.invite_title);
        // With no buddy online, only a message with an OK button is shown, and there is no list.
        if (names.isEmpty()) {
            return builder.content(R.string.invite_no_buddy_online).positiveText(R.string.dialog_ok).build();
        }
        return builder.items(labels)
                .itemsCallback((dialog, view, which, text) -> {
                    // The invitation goes to the user name, not to the label that was shown.
                    bus.getRoom().invite(names.get(which), ANSWER_SECONDS);
                    dialog.dismiss();
                })
                .negativeText(R.string.dialog_cancel)
                .build();
    }
}
