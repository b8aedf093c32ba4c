package evnovik.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;

/** Sign-up page for the verification code that was sent to the number; a right code goes on to the nickname. */
public class VerifyFragment extends JoinBaseFragment {
    public TextView codeInput;

    @Override
    public void createContent(LayoutInflater inflater, ViewGroup content) {
        View view = inflater.inflate(R.layout.fragment_join_verify, content);
        codeInput = view.findViewById(R.id.code);
    }

    @Override
    public void onContinue() {
        // Spaces around the code are trimmed, and an empty code never reaches the server.
        String code = codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            codeInput.setError(getString(R.string.join_code_empty));
            return;
        }
        // Loading stays shown until onVerify gets the answer.
        showLoading();
        JoinApi.getInstance().verify(code);
    }

    @Subscribe
    public void onVerify(VerifyResultEvent event) {
        if (event.isSuccessful()) {
            submit("nickname");
        } else {
            // Loading is hidden only on failure. On success the nickname page follows.
            hideLoading();
            codeInput.setError(getString(R.string.join_code_wrong));
        }
    }
}
