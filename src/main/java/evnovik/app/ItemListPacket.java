package evnovik.app;

import java.util.List;

/**
 * Applies a decoded card-list update to the controller.
 */
public class ItemListPacket implements PacketCodec<ListController> {
    public Card2[] slots = new Card2[2];
    public List<Card> items;
    public byte flags;

    @Override
    public void apply(ListController controller) {
        // Scores of a finished round are added before the new cards are applied.
        mergeCounts(controller);
        if (items != null) {
            controller.setCards(items);
            controller.setFlags(flags);
        }
        for (int i = 0; i < slots.length; i++) {
            controller.setSlot(i, slots[i]);
        }
    }

    public final void mergeCounts(ListController controller) {
        if (controller.isRoundOver()) {
            controller.setRoundOver(false);
            for (int i = 0; i < 2; i++) {
                // Each of the two sides adds its hand score, then its taken cards and bonus are
                // cleared.
                int score = CardRules.scoreHand(controller.getTakenCards(i), controller.getBonus(i));
                controller.setScore(i, controller.getScore(i) + score);
                controller.getTakenCards(i).clear();
                controller.setBonus(i, 0, false);
            }
        }
    }

    @Override
    public void read(DataReader reader) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = Card2.fromBytes(reader.readBytes());
        }
        // The item list and flags are present only when the flag boolean is true, so write keeps
        // the old list otherwise.
        if (reader.readBool()) {
            items = Card2.fromBytes(reader.readBytes());
            flags = reader.readByte();
        }
    }

}
