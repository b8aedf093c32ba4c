package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The hokm chosen (a byte), then any number of hands, seat 0 first: the relayed choice carries no
 * hands, the deal that follows carries them all.
 */
public class HandPacket implements PacketCodec<MutableHokmState> {
    public byte mode;
    public CardList[] cards;

    @Override
    public void read(DataReader dataReader) {
        this.mode = dataReader.readByte();
        ArrayList arrayList = new ArrayList();
        // All remaining bytes after the mode byte are cards, so an empty remainder gives an empty
        // hand.
        while (dataReader.hasRemaining()) {
            arrayList.add(CardList.fromBytes(dataReader.readBytes()));
        }
        this.cards = (CardList[]) arrayList.toArray(new CardList[arrayList.size()]);
    }

    @Override
    public void apply(MutableHokmState state) {
        state.setDepth(this.mode);
        // The hakem leads; the leader is set before cards are placed.
        state.getTrick().setLeader(state.getHakem());
        int i = 0;
        while (true) {
            CardList[] cardArr = this.cards;
            // Cards go to slots 0 up to length-1 in array order.
            if (i < cardArr.length) {
                state.setSlot(i, cardArr[i]);
                i++;
            } else {
                return;
            }
        }
    }
}
