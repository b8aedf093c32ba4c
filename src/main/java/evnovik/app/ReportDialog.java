/*
 * Shows a single-choice dialog of report reasons that only its buttons can close. On send, the
 * chosen index is turned into one flag on a Response, which is passed with prof_id to the user
 * service's report call. Cancel, or send with nothing chosen, just closes the dialog.
 */
package evnovik.app;

import android.app.Activity;
import android.view.View;

import ir.evnovik.client.android.App;

public class ReportDialog {
    public static void showReportDialog(final Activity activity, final String prof_id) {
        new AlertDialog.Builder(activity)
                .title(R.string.report)
                .content(R.string.report_hint)
                .items(R.array.report_items)
                .alwaysCallChoiceCallback()
                .singleChoice(-1, new AlertDialog.ListCallback() {
                    @Override
                    public boolean onSelect(AlertDialog materialDialog, View view, int i, CharSequence charSequence) {
                        return true;
                    }
                })
                .positiveText(R.string.send_report)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new AlertDialog.ButtonCallback() {
                    @Override
                    public void onClick(AlertDialog materialDialog, DialogAction dialogAction) {
                        int selectedIndex = materialDialog.getSelectedIndex();
                        // With nothing chosen, no report is sent, but the dialog is still
                        // dismissed below.
                        if (selectedIndex != -1) {
                            Response response = new Response();
                            // Each list index sets exactly one flag; for example, the third item
                            // (index 2) sets the third reason. An index above 6 would send a
                            // Response with no flag set.
                            if (selectedIndex == 0) {
                                response.setFirstReason(true);
                            } else if (selectedIndex == 1) {
                                response.setSecondReason(true);
                            } else if (selectedIndex == 2) {
                                response.setThirdReason(true);
                            } else if (selectedIndex == 3) {
                                response.setFourthReason(true);
                            } else if (selectedIndex == 4) {
                                response.setFifthReason(true);
                            } else if (selectedIndex == 5) {
                                response.setSixthReason(true);
                            } else if (selectedIndex == 6) {
                                response.setSeventhReason(true);
                            }
                            ((App) activity.getApplication()).getContainer().getUserService().report(prof_id, response);
                        }
                        // Dismissal happens whether or not a report was sent.
                        materialDialog.dismiss();
                    }
                })
                .onNegative(new AlertDialog.ButtonCallback() {
                    @Override
                    public void onClick(AlertDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .cancelable(false)
                .build().show();
    }
}
