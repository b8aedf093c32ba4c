/*
 * Scores two-player rummy rounds. computeScores gives each seat's deadwood points after layoffs,
 * and getRoundResult and settleRound turn those into an outcome and a score entry. canKnock and
 * isStockExhausted test whether play may end, and two static solvers are shared by every call.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class RummyScoring {
    public static SearchSolver evaluator = new SearchSolver();
    public static LayoffCalculator melder = new LayoffCalculator();

    public static int[] computeScores(RummyRound roundState) {
        // The knocker's entry is its own deadwood total, while the other seat counts only deadwood
        // that was not laid off; deadwood worth 3 and 8 with the 3 laid off scores 8.
        int[] points = new int[2];
        int winner = roundState.getKnockerIndex();
        int loserIdx = winner == 0 ? 1 : 0;

        LayoffResult layoutResult = melder.calculate(roundState.getHand(winner), roundState.getHand(loserIdx));
        points[winner] = layoutResult.getKnockerSplit().getDeadwoodPoints();

        for (Card card : layoutResult.getDefenderSplit().getDeadwood()) {
            if (!layoutResult.getLaidOffCards().contains(card)) {
                points[loserIdx] += CardGroupUtils.getPoints(card);
            }
        }
        return points;
    }

    public static boolean canKnock(RummyRound roundState) {
        ItemBundle result = evaluator.solve(roundState.getCurrentHand());
        // Example: 14 deadwood with a 5-point discard candidate leaves 9, which allows a knock;
        // having no candidate at all also returns true.
        if (result.getDeadwoodPoints() <= 10) {
            return true;
        }
        Card lastDiscard = findLastDiscard(roundState, result);
        if (lastDiscard == null || result.getDeadwoodPoints() - CardGroupUtils.getPoints(lastDiscard) <= 10) {
            return true;
        }
        return false;
    }

    public static RoundOutcome getRoundResult(RummyRound roundState) {
        RoundOutcome result = RoundOutcome.Normal;
        if (roundState.isStalemate()) {
            return RoundOutcome.Stalemate;
        }


        int[] points = computeScores(roundState);

        int playerIdx = roundState.getKnockerIndex();
        int opponentIdx = playerIdx == 0 ? 1 : 0;
        int pts = points[playerIdx];

        // A knocker above the opponent is an undercut; a tie falls through.
        if (pts > points[opponentIdx]) {
            return RoundOutcome.Undercut;
        }

        if (pts == 0) {
            // Zero deadwood on an 11-card hand is BigRummy; otherwise it is Rummy.
            if (roundState.getHand(playerIdx).size() == 11) {
                return RoundOutcome.BigRummy;
            }
            return RoundOutcome.Rummy;
        }

        return result;
    }

    public static ItemBundle splitMelds(CardList cards) {
        // Any face-down card skips the solver: all cards become deadwood with a 0 total.
        if (cards.contains(Card.BACK)) {
            return new ItemBundle(new ArrayList(), new ArrayList(cards), 0);
        }
        return evaluator.solve(cards);
    }

    public static LayoffResult analyzeMelds(RummyRound roundState) {
        int playerIdx = roundState.getKnockerIndex();
        int opponentIdx = playerIdx == 0 ? 1 : 0;
        CardList playerHand = roundState.getCurrentHand();
        CardList opponentHand = roundState.getHand(opponentIdx);
        return melder.calculate(playerHand, opponentHand);
    }

    public static Card findLastDiscard(RummyRound roundState, ItemBundle melds) {
        // Relies on the solver's deadwood order: the last card is the discard candidate, or the
        // one before it when the last is the card just drawn. The result is null if nothing else
        // remains.
        List<Card> deadwood = melds.getDeadwood();
        if (deadwood.size() <= 0) {
            return null;
        } else {
            int last = deadwood.size() - 1;
            Card lastCard = deadwood.get(last);

            if (lastCard.equals(roundState.getLastDrawnCard())) {
                if (deadwood.size() > 1) {
                    return deadwood.get(deadwood.size() - 2);
                }
                return null;
            }

            return lastCard;
        }
    }

    public static int countUnseen(RummyRound roundState) {
        // Example: 52 minus 1 discarded, 10 and 11 in hand leaves 30 unseen.
        return 52 - roundState.getDiscardPile().size() - roundState.getHand(0).size() - roundState.getHand(1).size();
    }

    public static boolean isStockExhausted(RummyRound roundState) {
        boolean empty = false;
        // True only for an unfinished round with nothing unseen and a 10-card current hand.
        if (roundState.isFinished()) {
            return false;
        } else if (countUnseen(roundState) != 0) {
            return false;
        } else if (roundState.getCurrentHand().size() == 10) {
            return true;
        }


        return empty;
    }

    public static void settleRound(RummyRound roundState) {
        if (roundState.isStalemate()) {
            return;
        }
        int[] points = computeScores(roundState);
        int winnerIdx = 0;
        int loserIdx = 1;

        // The larger value becomes winnerIdx, so earned is never negative; on a tie the knocker is
        // the loser.
        if (points[0] > points[1]) {
            winnerIdx = 0;
            loserIdx = 1;
        } else if (points[0] == points[1]) {
            loserIdx = roundState.getKnockerIndex();
            winnerIdx = loserIdx == 0 ? 1 : 0;
        } else if (points[1] > points[0]) {
            winnerIdx = 1;
            loserIdx = 0;
        }

        int earned = points[winnerIdx] - points[loserIdx];
        int total = earned + 15;


        // Example: points 30 and 5 with seat 1 knocking give winner 0 and earned 25; the loser's
        // points are not zero, so the total is 40.
        if (winnerIdx == roundState.getKnockerIndex()) {
            total = earned + 40;
        } else if (points[loserIdx] == 0) {
            total = earned + 40;
            if (roundState.getHand(loserIdx).size() == 11) {
                total = earned + 50;
            }
        }

        roundState.addScore(winnerIdx, total);
        roundState.setRoundWinner(winnerIdx);
        roundState.getDiscardPile().clear();
    }
}
