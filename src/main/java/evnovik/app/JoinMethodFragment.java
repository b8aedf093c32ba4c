/*
 * Shows a page offering two ways to join, SMS and Telegram, and routes the choice to the hosting
 * join activity. SMS sets the method and goes straight to the "mobile" page. Telegram first opens
 * a dialog whose buttons either accept the method and move on, open the bot address in a viewer,
 * or close the dialog.
 */
package evnovik.app;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class JoinMethodFragment extends JoinBaseFragment implements View.OnClickListener {
    @Override
    public void createContent(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.fragment_join_select_method, parent);
        v.findViewById(R.id.sms).setOnClickListener(this);
        v.findViewById(R.id.telegram).setOnClickListener(this);
        // The continue button is hidden because tapping a method moves on directly, and onContinue
        // does nothing.
        continueButton.setVisibility(View.GONE);
    }

    @Override
    public void onContinue() {
        // Do nothing.
    }

    @Override
    public void onClick(View view) {
        // Only these two views get this listener, so any id other than sms is the Telegram button.
        if (view.getId() == R.id.sms) {
            getJoinActivity().setMethod(JoinMethod.SMS);
            getJoinActivity().showPage("mobile");
        }
        else {
            // cancelable(false) is set below, so closing the dialog is left to its buttons.
            new AlertDialog.Builder(getContext())
                    .title(R.string.join_with_telegram)
                    .content(R.string.join_telegram_hint)
                    .neutralText(R.string.join_already_connected_to_bot)
                        .positiveText(R.string.join_connect_telegram_bot)
                        .negativeText(R.string.dialog_cancel)
                        .onPositive(new AlertDialog.ButtonCallback() {
                            @Override
                            public void onClick(AlertDialog dialog, DialogAction action) {
                                // The method is set before the page changes, matching the SMS
                                // path.
                                getJoinActivity().setMethod(JoinMethod.Telegram);
                                getJoinActivity().showPage("mobile");
                                dialog.dismiss();
                            }
                        })
                        .onNeutral(new AlertDialog.ButtonCallback() {
                            @Override
                            public void onClick(AlertDialog dialog, DialogAction action) {
                                // Unlike the other two buttons, this one leaves the dialog open
                                // after starting the viewer.
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.telegram_bot_address)));
                                startActivity(i);
                            }
                        })
                        .onNegative(new AlertDialog.ButtonCallback() {
                            @Override
                            public void onClick(AlertDialog dialog, DialogAction action) {
                                dialog.dismiss();
                            }
                        })
                        .cancelable(false)
                    .build()
            .show();
        }
    }
}
