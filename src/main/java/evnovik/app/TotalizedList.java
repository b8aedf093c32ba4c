/*
 * Copies a card list and keeps the point sum from construction; later list changes leave total
 * unchanged.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class TotalizedList extends ArrayList<Card> {

    public int total;

    public TotalizedList(List<Card> cards) {
        super(cards);
        this.total = CardGroupUtils.sumPoints(cards);
    }

    public int getTotal() {
        return total;
    }

}
