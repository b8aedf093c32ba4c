package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Disables every enabled card without a choice and sends their indexes in one IdList. An empty
 * list is still sent.
 */
public class SelectionCollector implements PacketCodec<CardHolder> {
    @Override
    public void apply(CardHolder c) {
        List<Integer> values = new ArrayList();
        for (int i = 0; i < c.getCount(); i++) {
            SelectableCard card = c.getCard(i);
            if (card.isEnabled() && !card.hasChoice()) {
                card.setEnabled(false);
                values.add(Integer.valueOf(i));
            }
        }
        c.update();
        c.getSender().send(new IdList(values));
    }

    @Override
    public void read(DataReader in) {
    }
}
