package evnovik.app;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Asks whether to send a user (picked from a ranking) a buddy request, and sends it.
 */
public class BuddyAddDialog extends ObservingFragment {
    public String userId, username, game;

    public static BuddyAddDialog newInstance(String userId, String username, String game) {
        BuddyAddDialog dialog = new BuddyAddDialog();
        Bundle args = new Bundle();
        // The keys must match the ones read back in onCreate.
        args.putString("un", userId);
        args.putString("nick", username);
        args.putString("game", game);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments, which the framework keeps when it recreates the fragment,
        // rather than from fields.
        userId = getArguments().getString("un");
        username = getArguments().getString("nick");
        game = getArguments().getString("game");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The hint shows username. The request goes out only on yes; no just closes the dialog.
        return new AlertDialog.Builder(getContext())
                .title(R.string.buddy_add)
                .content(String.format(getString(R.string.buddy_request_hint), username))
                .positiveText(R.string.dialog_yes)
                .negativeText(R.string.dialog_no)
                .onPositive((dialog, which) -> bus.buddies().sendRequest(username))
                .build();
    }
}
