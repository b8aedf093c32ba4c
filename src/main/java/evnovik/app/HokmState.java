package evnovik.app;

/**
 * The hokm game as the screens read it: the hokm (trump suit, 5 while unchosen; 7 to 10 the other
 * modes), the hakem, each team's tricks in this set (set points) and sets won (total points), the
 * trick on the table, the hands, and whether the hands are shown to all.
 */
public interface HokmState extends GameData {
    byte getHokm();

    int getHakem();

    boolean isHakemSelected();

    boolean isActive();

    boolean isWaiting();

    /**
     * Tricks the team took in this set; getTotalPoint gives the sets it won.
     */
    byte getSetPoint(int team);

    byte getTotalPoint(int team);

    Trick getTrick();

    /**
     * The cards a seat holds; areHandsRevealed tells whether everyone sees them.
     */
    CardList getHand(int seat);

    int getSlotCount();

    boolean areHandsRevealed();

    boolean getHokmOptions();
}
