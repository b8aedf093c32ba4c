/*
 * Base page for the join flow. onCreateView inflates a shared frame, wires its continue button to
 * onContinue and lets the subclass fill the content container. showLoading disables the button and
 * shows a wait label. submit moves the host activity to a named page and then re-enables the
 * button.
 */
package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ir.evnovik.client.android.authentication.join.JoinActivity;

public abstract class JoinBaseFragment extends BasePageFragment {
    public Button continueButton;

    /**
     * The cast throws if another activity hosts this page, and the result is null while the page
     * is detached.
     */
    public JoinActivity getJoinActivity() {
        return (JoinActivity) getActivity();
    }

    public void submit(String newPage) {
        getJoinActivity().showPage(newPage);
        hideLoading();
    }

    public abstract void onContinue();

    /**
     * continueButton is only set in onCreateView, so this must not run before the view is created.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            continueButton.setEnabled(false);
            continueButton.setText(R.string.please_wait);
        } else {
            continueButton.setEnabled(true);
            continueButton.setText(R.string.dialog_continue);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View main = inflater.inflate(R.layout.fragment_join_base, container, false);
        continueButton = main.findViewById(R.id.button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });
        ViewGroup content = main.findViewById(R.id.content);
        // Called after the button is wired, so subclasses can already use showLoading while
        // building their content.
        createContent(inflater, content);
        return main;
    }

    public abstract void createContent(LayoutInflater inflater, ViewGroup content);

    public void showLoading() {
        setLoading(true);
    }

    public void hideLoading() {
        setLoading(false);
    }
}
