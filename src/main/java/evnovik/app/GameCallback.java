/*
 * Callback contract for round end, round results per game id, and round-state lookup.
 */
package evnovik.app;

public interface GameCallback {

    void onRoundEnd();

    void onRoundResult(long gameId, RoundReport.RoundOutcome outcome, String result);

    RoundState getRoundState();
}
