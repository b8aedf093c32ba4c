package evnovik.app;

/**
 * The hokm state as the actions change it.
 */
public interface MutableHokmState extends HokmState {
    /**
     * Each change returns a state, so calls can be chained.
     */
    MutableHokmState setDepth(byte hokm);

    MutableHokmState setIndex(int hakem);

    MutableHokmState next();

    MutableHokmState setExtra(int team, byte setPoint);

    MutableHokmState incrementExtra(int team);

    MutableHokmState incrementCount(int team);

    MutableHokmState setSlot(int seat, CardList cards);

    MutableHokmState setSlotCards(int seat, CardList cards);

    MutableHokmState clearSlot(int seat);

    MutableHokmState removeCard(Card card);

    MutableHokmState refresh();

    MutableHokmState setReady(boolean revealed);

    /**
     * Unlike the other calls it returns nothing and cannot be chained.
     */
    void setFlipped(boolean hokmOptions);
}
