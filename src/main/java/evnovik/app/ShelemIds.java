package evnovik.app;

/**
 * Aliases for the generated ids of the shelem2x card stack, played cards and secondary hand views.
 */
public final class ShelemIds {
    public static final int stackPlaceholder = R.id.shelem_stack_placeholder;
    public static final int stackCard = R.id.shelem_stack_card;
    public static final int stackFlip = R.id.shelem_stack_flip;
    public static final int playedCard0 = R.id.shelem_played_card0;
    public static final int playedCard1 = R.id.shelem_played_card1;
    public static final int playedCard2 = R.id.shelem_played_card2;
    public static final int playedCard3 = R.id.shelem_played_card3;
    public static final int secondaryStack0 = R.id.shelem_secondary_stack0;
    public static final int secondaryStack1 = R.id.shelem_secondary_stack1;
    public static final int secondaryStack2 = R.id.shelem_secondary_stack2;
}
