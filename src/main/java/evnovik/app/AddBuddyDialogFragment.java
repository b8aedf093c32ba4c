/*
 * Runs a one-field dialog that asks for a buddy nickname and sends a request through bus. OK does
 * not close the dialog, so it stays open until an event arrives. A buddy event for the same
 * nickname closes it, and an error event puts a message on the input field.
 */
package evnovik.app;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;
import org.greenrobot.eventbus.Subscribe;

public class AddBuddyDialogFragment extends ObservingFragment implements AlertDialog.InputCallback {

    /**
     * Set only after the input passes validation; onNewBuddyRequest compares incoming buddies
     * against it, so only the request this dialog sent can close it.
     */
    public String pendingNickname;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .title(R.string.buddy_add_dialog_title)
                .input(getString(R.string.add_buddy_description), "", this)
                .positiveText(R.string.dialog_ok)
                .autoDismiss(false)
                .build();

        return dialog;
    }

    @Override
    public void onInput(AlertDialog dialog, CharSequence input) {
        String value = input.toString().trim();
        TextView nicknameField = ((AlertDialog) getDialog()).getInputField();
        // Example: "  ab " trims to "ab", which has length 2, so the field shows an error and no
        // request is sent.
        if (value.length() < 4) {
            nicknameField.setError(getString(R.string.invalid_nickname));
            return;
        }

        pendingNickname = value;
        // Disabling OK stops repeat requests while one is pending; onError enables it again.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        bus.buddies().sendRequest(value);
    }

    @Subscribe
    public void onNewBuddyRequest(ItemHolder holder) {
        Buddy buddy = holder.getItem();
        // The buddy must be outgoing and match the stored nickname, and the activity must still be
        // alive, before dismiss is called.
        if (buddy.isOutgoing() && buddy.getNickname().equals(pendingNickname) && !getActivity().isDestroyed()) {
            dismiss();
        }
    }

    @Subscribe
    public void onError(ErrorResult errorResult) {
        AlertDialog dialog = (AlertDialog) getDialog();
        TextView nicknameField = dialog.getInputField();
        // Codes other than 1, 2 and 3 set no message but still fall through to enabling OK again.
        switch (errorResult.getCode()) {
            case 1: {
                nicknameField.setError(getString(R.string.user_not_found));
                break;
            }
            case 2: {
                nicknameField.setError(getString(R.string.buddy_already_added));
                break;
            }
            case 3: {
                nicknameField.setError(getString(R.string.buddy_list_full));
            }
        }
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
    }
}
