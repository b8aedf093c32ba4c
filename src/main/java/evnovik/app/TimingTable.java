/*
 * Static helpers for a trick game on SimorqState: scoring a completed trick, choosing a step value
 * and looking up scale tables. When a trick is complete, advance finds the winning index, adds the
 * weighted card sum to that side's byte, sets the leader, bumps the phase and clears the history.
 */
package evnovik.app;

public class TimingTable {
    public static final int[] LARGE_SCALES = {80, 160, 320};
    public static final int[] NORMAL_SCALES = {67, 133, 233};

    public static byte computeStep(SimorqState state3) {
        int i = 0;
        if (state3.getPending() % 2 == 0) {
            i = 1;
        }
        byte step = state3.getTimer().getLastValue();
        // For example, with the limit at 33 and 10 points, limit is 23. With step 5 the result is
        // 23, or 10 when points are 0. With 30 points, limit is 3 and the result is -10.
        byte limit = (byte) (((int) getLimit(state3)) - ((int) state3.getByte(i)));
        byte points = state3.getByte(i);
        return (byte) (limit >= step ? (points == 0 ? step * 2 : limit) : points > limit ? step * 2 * -1 : step * -1);
    }

    public static int pickIndex(SimorqState state3) {
        return HeartsRules.findBestCardIndex(state3.getHistory(), state3.getMode());
    }

    public static int scaleFor(int i, boolean z) {
        return z ? LARGE_SCALES[i] : NORMAL_SCALES[i];
    }

    /**
     * The sum starts at 1; ranks 3, 8, 12, 13 and 14 add 1, 2, 2, 3 and 4. Ranks 3, 14, 5 and 8
     * give 8.
     */
    public static int sumWeights(Card[] cards) {
        int i = 1;
        for (Card card : cards) {
            if (card.getRank() == 3) {
                i++;
            } else if (card.getRank() == 8 || card.getRank() == 12) {
                i += 2;
            } else if (card.getRank() == 13) {
                i += 3;
            } else if (card.getRank() == 14) {
                i += 4;
            }
        }
        return i;
    }

    public static byte getLimit(SimorqState state3) {
        return state3.isEnabled() ? (byte) 40 : 33;
    }

    public static byte getBase(boolean z) {
        return z ? (byte) 24 : 20;
    }

    public static int getSpan(SimorqState state3) {
        return state3.isEnabled() ? 6 : 4;
    }

    public static void advance(SimorqState state3) {
        if (state3.getHistory().isComplete()) {
            int pickIndex = pickIndex(state3);
            int sumWeights = sumWeights(state3.getHistory().getCards());
            state3.addToByte(pickIndex % 2, sumWeights);
            state3.getHistory().setLeader(pickIndex % state3.getSize());
            state3.setPhase((byte) (state3.getPhase() + 1));
            state3.clearHistory();
        }
    }
}
