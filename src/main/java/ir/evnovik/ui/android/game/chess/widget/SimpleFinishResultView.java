/*
 * Text banner that shows the result of a chess game once it ends. It styles itself as bold,
 * centred text on a result background and starts hidden. updateResult shows the matching message,
 * or hides the banner again while the game is unfinished.
 */
package ir.evnovik.ui.android.game.chess.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.ChessColorIds;
import evnovik.app.ChessDimenIds;
import evnovik.app.ChessState;
import evnovik.app.ChessStringIds;
import evnovik.app.FinishResultDisplay;
import evnovik.app.GameOutcome;

public class SimpleFinishResultView extends AppCompatTextView implements FinishResultDisplay {
    public SimpleFinishResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    private void initStyle() {
        setBackgroundColor(getResources().getColor(ChessColorIds.result_background));
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setGravity(Gravity.CENTER);
        // getDimension already returns pixels, so the size is applied in px to avoid scaling it a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(ChessDimenIds.finish_result_text_size));

        setVisibility(INVISIBLE);
    }

    @Override
    public void updateResult(ChessState state) {
        GameOutcome result = state.getOutcome();
        if (result == GameOutcome.NotFinished) {
            setVisibility(INVISIBLE);
            return;
        }
        // Only the three listed outcomes change the text; any outcome other than NotFinished makes
        // the view visible.
        switch (result) {
            case WhiteWon:
                setText(ChessStringIds.white_won);
                break;
            case BlackWon:
                setText(ChessStringIds.black_won);
                break;
            case Draw:
                setText(ChessStringIds.draw);
                break;
        }
        setVisibility(VISIBLE);
    }
}
