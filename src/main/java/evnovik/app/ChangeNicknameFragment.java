/*
 * Lets the user pick a new nickname. A submit click validates the field's text with
 * NicknameValidator and, if no validation exception is thrown, sends the validated value through
 * GameClient. Each failure maps to its own message in an error dialog. The server's verdict
 * arrives as a NameUpdate event in onValid, which either shows an error or hands the accepted
 * nickname to the hosting ChangeNicknameActivity.
 */
package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ir.evnovik.client.android.settings.nickname.ChangeNicknameActivity;
import org.greenrobot.eventbus.Subscribe;

public class ChangeNicknameFragment extends BasePageFragment {

    /**
     * Bound in onCreateView; null until the view has been created.
     */
    public EditText nicknameField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nickname_main, container, false);
        nicknameField = (EditText) view.findViewById(R.id.nickname);
        view.findViewById(R.id.submit).setOnClickListener(this::onSubmitClick);
        return view;
    }

    /**
     * An empty error string means validation passed and the change was sent. A dialog is shown
     * for the three validation failures, and for the server's refusal (onValid).
     */
    private void submitNickname() {
        String error = "";
        try {
            String nickname = NicknameValidator.validate(nicknameField.getText().toString());
            GameClient.getInstance().changeNickname(nickname);
        } catch (NicknameSizeException invalidSize) {
            error = getString(R.string.nickname_invalid_size);
        } catch (NicknameCharactersException badCharacters) {
            error = getString(R.string.nickname_contiains_invalid_characters);
        } catch (NicknameBadWordsException badWords) {
            error = getString(R.string.nickname_contains_bad_words);
        }
        if (!error.equals("")) showError(error);
    }

    private void showError(String error) {
        new AlertDialog.Builder(getContext())
                .title(R.string.error)
                .content(error)
                .positiveText(R.string.dialog_ok)
                .build().show();
    }

    @Subscribe
    public void onValid(NameUpdate msg) {
        // Error 0 means accepted; 2 shows the duplicate message and any other nonzero code the
        // generic invalid one.
        if (msg.getError() != 0) {
            showError(getString(msg.getError() == 2 ? R.string.duplicate_nickname : R.string.invalid_nickname));
            return;
        }
        // The host activity must be a ChangeNicknameActivity, or this cast throws.
        ChangeNicknameActivity activity = (ChangeNicknameActivity) getActivity();
        activity.onNicknameAccepted(msg.getNickname());
    }

    private void onSubmitClick(View view) {
        submitNickname();
    }
}
