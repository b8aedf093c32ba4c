package evnovik.app;

import java.util.List;

/**
 * Item source whose loaded range is set by two index bounds.
 */
public interface ItemSource extends GameLogic<ItemModel> {
    void setRange(int from, int to);

    boolean isLoaded();

    List<Integer> getIds();
}
