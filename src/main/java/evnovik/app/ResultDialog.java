package evnovik.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * The result of a game of the room: each player's outcome and the points it brought.
 */
public class ResultDialog extends DialogFragment {
    /**
     * Set only by newInstance, so both are null after the dialog is recreated.
     */
    public GameResultEvent.Result result;
    public List<GameResultEvent.Result.Row> details;
    private static final String STATE_TEXT = "text";
    private String shownText;

    public static ResultDialog newInstance(GameResultEvent.Result result, List<GameResultEvent.Result.Row> details) {
        ResultDialog dialog = new ResultDialog();
        dialog.result = result;
        dialog.details = details;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        // After recreation details is null, so the text saved in onSaveInstanceState is shown
        // instead.
        if (details == null && savedInstanceState != null) text.append(savedInstanceState.getString(STATE_TEXT, ""));
        String[] outcomes = getResources().getStringArray(R.array.game_results);
        if (details != null) for (GameResultEvent.Result.Row row : details) {
            if (text.length() > 0) text.append('\n');
            // The outcome strings are indexed by the result's ordinal, so the array's order must
            // follow the enum's.
            text.append(row.name).append(": ").append(outcomes[row.result.ordinal()]);
            // Zero and above get a plus sign: 5 shows (+5), 0 shows (+0), -3 shows (-3).
            text.append(" (").append(row.points >= 0 ? "+" : "").append(row.points).append(')');
        }
        // Kept so that onSaveInstanceState can save exactly the text shown.
        shownText = text.toString();
        return new AlertDialog.Builder(getContext())
                .title(R.string.game_result)
                .content(text.toString())
                .positiveText(R.string.dialog_ok)
                .build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TEXT, shownText);
    }
}
