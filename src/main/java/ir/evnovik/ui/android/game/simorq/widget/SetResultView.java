/*
 * End-of-set summary panel that shows four point figures, each scaled to five display units per
 * point. show computes them from the team's points, the points of the bid outcome and the hakem
 * flag. It then colors the bid figure by its sign and makes the panel visible.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import evnovik.app.SetResultApi;
import evnovik.app.SimorqIds;
import evnovik.app.SimorqLayouts;

public class SetResultView extends LinearLayout implements SetResultApi {
    public TextView opponentPoints;
    public TextView bidPoints;
    public TextView teamPoints;
    public TextView totalPoints;

    public SetResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show(int fullPoints, int currentPoints, boolean hakem) {
        // The opponent figure is what remains of the total, which is 40 with hakem and 33 without.
        // For hakem with fullPoints 30, the opponent figure is (40 - 30) * 5 = 50 and the team
        // figure is 150.
        int totalPoints = hakem ? 40 : 33;
        opponentPoints.setText(String.valueOf((totalPoints - fullPoints) * 5));
        bidPoints.setText(String.valueOf(currentPoints * 5));
        teamPoints.setText(String.valueOf(fullPoints * 5));
        this.totalPoints.setText(String.valueOf(fullPoints * 5));
        // Zero counts as non-negative and is shown in green.
        if (currentPoints < 0) {
            bidPoints.setTextColor(Color.RED);
        } else {
            bidPoints.setTextColor(Color.GREEN);
        }
        setVisibility(VISIBLE);
    }

    public final void initViews() {
        inflate(getContext(), SimorqLayouts.setResult, this);
        opponentPoints = findViewById(SimorqIds.resultOpponentPoints);
        bidPoints = findViewById(SimorqIds.resultBidPoints);
        teamPoints = findViewById(SimorqIds.resultTeamPoints);
        totalPoints = findViewById(SimorqIds.resultTotalPoints);
    }
}
