package evnovik.app;

public final class HokmIds {
    /**
     * The own hand and three other hands for four seats. The rest are the trick, both teams'
     * points, the hokm, its selector, the container and the blur.
     */
    public static final int ownHand = R.id.hokm_own_hand;
    public static final int hand1 = R.id.hokm_hand1;
    public static final int hand2 = R.id.hokm_hand2;
    public static final int hand3 = R.id.hokm_hand3;
    public static final int playedCards = R.id.hokm_played_cards;
    public static final int totalPoint = R.id.hokm_total_point;
    public static final int opponentTotalPoint = R.id.hokm_opponent_total_point;
    public static final int setPoint = R.id.hokm_set_point;
    public static final int opponentSetPoint = R.id.hokm_opponent_set_point;
    public static final int hokm = R.id.hokm_suit;
    public static final int hokmSelector = R.id.hokm_selector;
    public static final int container = R.id.hokm_container;
    public static final int blur = R.id.hokm_blur;
}
