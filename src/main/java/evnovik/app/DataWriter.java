package evnovik.app;

/**
 * The hokm state as the actions change it.
 */
public interface DataWriter extends HokmState {
    DataWriter setDepth(byte hokm);

    DataWriter setIndex(int hakem);

    DataWriter next();

    DataWriter setExtra(int team, byte setPoint);

    DataWriter incrementExtra(int team);

    DataWriter incrementCount(int team);

    DataWriter setSlot(int seat, CardList cards);

    DataWriter setSlotCards(int seat, CardList cards);

    DataWriter clearSlot(int seat);

    DataWriter removeCard(Card card);

    DataWriter refresh();

    DataWriter setReady(boolean revealed);

    void setFlipped(boolean hokmOptions);
}
