package evnovik.app;

/**
 * Resource ids of the Mench prompts under short names.
 */
public final class MenchStrings {
    public static final int chooseToken = R.string.mench_choose_token;
    public static final int rollDice = R.string.mench_roll_dice;
}
