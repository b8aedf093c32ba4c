package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class HandPacket implements PacketCodec<DataWriter> {
    public byte mode;
    public Card2[] cards;

    @Override
    public void read(DataReader dataReader) {
        this.mode = dataReader.readByte();
        ArrayList arrayList = new ArrayList();
        // All remaining bytes after the mode byte are cards, so an empty remainder gives an empty
        // hand.
        while (dataReader.hasRemaining()) {
            arrayList.add(Card2.fromBytes(dataReader.readBytes()));
        }
        this.cards = (Card2[]) arrayList.toArray(new Card2[arrayList.size()]);
    }

    @Override
    public void apply(DataWriter dataWriter) {
        dataWriter.setMode(this.mode);
        // The leader is set to the writer's current turn before cards are placed.
        dataWriter.getTrick().setLeader(dataWriter.getTurn());
        int i = 0;
        while (true) {
            Card2[] cardArr = this.cards;
            // Cards go to slots 0 up to length-1 in array order.
            if (i < cardArr.length) {
                dataWriter.setCard(i, cardArr[i]);
                i++;
            } else {
                return;
            }
        }
    }
}
