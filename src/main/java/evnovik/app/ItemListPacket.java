package evnovik.app;

import java.util.List;

/**
 * A deal: each player's four cards (the other's face down), and at the start of a round the four
 * table cards and the seat that plays first. A round that ended adds its scores first.
 */
public class ItemListPacket implements PacketCodec<ListController> {
    public CardList[] slots = new CardList[2];
    public List<Card> items;
    public byte flags;

    @Override
    public void apply(ListController controller) {
        // Scores of a finished round are added before the new cards are applied.
        mergeCounts(controller);
        if (items != null) {
            controller.setTableCards(items);
            controller.setCurrentPlayer(flags);
        }
        for (int i = 0; i < slots.length; i++) {
            controller.setHand(i, slots[i]);
        }
    }

    public final void mergeCounts(ListController controller) {
        if (controller.isRoundOver()) {
            controller.setRoundOver(false);
            for (int i = 0; i < 2; i++) {
                // Each of the two sides adds its hand score, then its taken cards and bonus are
                // cleared.
                int score = CardRules.scoreHand(controller.getCaptured(i), controller.getCount(i));
                controller.setScore(i, controller.getScore(i) + score);
                controller.getCaptured(i).clear();
                controller.setCount(i, 0, false);
            }
        }
    }

    @Override
    public void read(DataReader reader) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = CardList.fromBytes(reader.readBytes());
        }
        // The table cards and the first seat come only with a round's first deal; later deals keep
        // the table.
        if (reader.readBool()) {
            items = CardList.fromBytes(reader.readBytes());
            flags = reader.readByte();
        }
    }

}
