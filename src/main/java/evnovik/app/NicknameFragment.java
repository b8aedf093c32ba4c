/*
 * Join-flow step where the user picks a nickname. The input is checked locally, then sent through
 * JoinApi while a loading state shows. The server's answer arrives later as a SetNicknameEvent on
 * the event bus. On success the flow returns to the splash screen; on a server error code or a
 * failed local check, a message appears on the input field.
 */
package evnovik.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.greenrobot.eventbus.Subscribe;

public class NicknameFragment extends JoinBaseFragment {
    public TextView nicknameInput;


    /**
     * Inflates into content and keeps the text field, which submitNickname and showError use
     * afterwards.
     */
    private void createContent2(final LayoutInflater inflater, final ViewGroup content) {
        View view = inflater.inflate(R.layout.fragment_join_setusername, content);

        nicknameInput = view.findViewById(R.id.txtUsername);
    }

    private void showError(String msg) {
        nicknameInput.setError(msg);
    }

    @Override
    public void createContent(LayoutInflater inflater, ViewGroup content) {
        createContent2(inflater, content);
    }

    @Override
    public void onContinue() {
        submitNickname();
    }

    @Subscribe
    public void onSetNickname(SetNicknameEvent event) {
        if (event.isSuccessful()) {
            getJoinActivity().returnToSplash();
        } else {
            int errorMessageResourceId = event.getError();
            showNicknameError(errorMessageResourceId);
        }

    }

    public final void showNicknameError(int errorMessageResourceId) {
        // Loading is hidden before the switch, so any code other than 1 or 2 ends loading without
        // showing a message.
        hideLoading();

        // 1: invalid nickname, 2: nickname already taken
        switch (errorMessageResourceId) {
            case 1:
                showError(getString(R.string.invalid_nickname));
                break;
            case 2:
                showError(getString(R.string.duplicate_nickname));
                break;
        }
    }

    public final void submitNickname() {

        try {
            // validate throws for a bad size, bad characters or bad words before anything is sent,
            // so showLoading and the request run only for a nickname that passes; the value it
            // returns is what gets sent.
            String nickname = NicknameValidator.validate(nicknameInput.getText().toString());

            showLoading();

            // The answer comes back through onSetNickname.
            JoinApi.getInstance().setNickname(nickname);
        } catch (NicknameSizeException e) {
            showError(getString(R.string.nickname_invalid_size));
        } catch (NicknameCharactersException e) {
            showError(getString(R.string.nickname_contiains_invalid_characters));
        } catch (NicknameBadWordsException e) {
            showError(getString(R.string.nickname_contains_bad_words));
        }
    }
}
