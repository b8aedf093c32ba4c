package evnovik.app;

public final class SimorqIds {
    public static final int bid = R.id.simorq_bid;
    public static final int increase = R.id.simorq_increase;
    public static final int decrease = R.id.simorq_decrease;
    public static final int pass = R.id.simorq_pass;
    public static final int submit = R.id.simorq_submit;
    public static final int colorOption1 = R.id.simorq_color1;
    public static final int colorOption2 = R.id.simorq_color2;
    public static final int colorOption3 = R.id.simorq_color3;
    public static final int colorOption4 = R.id.simorq_color4;
    public static final int closePicker = R.id.simorq_close_picker;
    public static final int selectCount = R.id.simorq_select_count;
    public static final int confirmSelection = R.id.simorq_confirm_selection;
    public static final int resultOpponentPoints = R.id.simorq_result_opponent_points;
    public static final int resultBidPoints = R.id.simorq_result_bid_points;
    public static final int resultTeamPoints = R.id.simorq_result_team_points;
    public static final int resultTotalPoints = R.id.simorq_result_total_points;
    public static final int targetPoint = R.id.simorq_target_point_text;
    public static final int ownHand = R.id.simorq_own_hand;
    public static final int playedCards = R.id.simorq_played_cards;
    /**
     * totalPoint shows the local player's team, opponentTotalPoint the other team.
     */
    public static final int totalPoint = R.id.simorq_total_point;
    public static final int opponentTotalPoint = R.id.simorq_opponent_total_point;
    public static final int targetPointView = R.id.simorq_target_point;
    public static final int hokm = R.id.simorq_hokm;
    public static final int bidDialog = R.id.simorq_bid_dialog;
    public static final int colorPicker = R.id.simorq_color_picker;
    public static final int selectCards = R.id.simorq_select_cards;
    public static final int setResult = R.id.simorq_set_result;
    /**
     * bidView0 shows the local seat's bid; bidView n shows the seat n places after it.
     */
    public static final int bidView0 = R.id.simorq_bid0;
    public static final int bidView1 = R.id.simorq_bid1;
    public static final int bidView2 = R.id.simorq_bid2;
    public static final int bidView3 = R.id.simorq_bid3;
    /**
     * Only the two-player table has these; Simorq2TableFragment looks them up.
     */
    public static final int ownStacks = R.id.simorq_own_stacks;
    public static final int opponentStacks = R.id.simorq_opponent_stacks;
}
