package evnovik.app;

public final class MenchImages {
    /**
     * Dice for seats 0 to 3, in the same seat order as the tokens.
     */
    public static final int diceSeat0 = R.drawable.mench_dice_seat0;
    public static final int diceSeat1 = R.drawable.mench_dice_seat1;
    public static final int diceSeat2 = R.drawable.mench_dice_seat2;
    public static final int diceSeat3 = R.drawable.mench_dice_seat3;
    public static final int playerRing = R.drawable.mench_player_ring;
    public static final int highlight = R.drawable.mench_highlight;
    /** The token of each seat. */
    public static final int[] tokens = {R.drawable.mench_token0, R.drawable.mench_token1, R.drawable.mench_token2, R.drawable.mench_token3};
}
