package evnovik.app;

import java.util.List;

/**
 * A hand split into melds and deadwood, with the points the deadwood holds, as given to the
 * constructor.
 */
public class ItemBundle {
    public List<TotalizedList> melds;
    public List<Card> deadwood;
    public int deadwoodPoints;

    public ItemBundle(List<TotalizedList> list, List<Card> list2, int i) {
        melds = list;
        deadwood = list2;
        deadwoodPoints = i;
    }

    public int getDeadwoodPoints() {
        return deadwoodPoints;
    }

    public List<TotalizedList> getMelds() {
        return melds;
    }

    public List<Card> getDeadwood() {
        return deadwood;
    }
}
