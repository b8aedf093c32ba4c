package evnovik.app;

/**
 * New deal: the four hands plus the seat that leads when the hand has no pass (every fourth hand).
 * The hand just played is scored first, and the hand number moves on.
 */
public class SlotBlock implements PacketCodec<HeartsState> {

    public CardList[] slots = new CardList[4];
    public byte checkByte;

    @Override
    public void read(DataReader reader) {
        for (int i = 0; i < 4; i++)
            slots[i] = CardList.fromBytes(reader.readBytes());
        checkByte = reader.readByte();
    }

    public final void computeChecksums(HeartsState context) {
        for (int i = 0; i < 4; i++) {
            byte count = 0;

            for (Card card : context.getCollectedCards(i)) {
                // Each suit-0 card scores 1 and the suit-1 rank-10 card scores 13, so a full sweep
                // totals 26.
                if (card.getSuit() == 0) count++;
                else if (card.getSuit() == 1 && card.getRank() == 10) count += 13;
            }

            // A byte holds the count because the most possible is 26.
            if (count != 26) {
                context.addCounter(i, count);
            } else {
                // a total of 26 is given to every other player instead
                for (int j = 0; j < 4; j++) {
                    if (i != j)
                        context.addCounter(j, count);
                }

                // After a sweep the loop stops, so the sweeping player's own score is never set.
                break;
            }
        }

        context.advanceTurn();
    }

    @Override
    public void apply(HeartsState context) {
        // Scores are computed before the round is reset.
        computeChecksums(context);

        context.setCollectedVisible(false);
        context.clearReserve();
        // Every fourth hand has no pass, so its pass counts as done and the deal names the leader.
        context.setHasMoved(context.getTurnCounter()%4 == 0);
        for (int i = 0; i < 4; i++)
            context.setCards(i, slots[i]);

        if (context.getTurnCounter()%4 == 0) {
            context.getHistory().setLeader(checkByte);
        }
    }
}
