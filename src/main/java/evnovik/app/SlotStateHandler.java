package evnovik.app;

public class SlotStateHandler implements PacketCodec<HeartsState> {
    public CardList[] savedSlots;

    @Override
    public void apply(HeartsState gameState) {
        if (savedSlots != null) {
            for (int i = 0; i < 4; i++) {
                gameState.getCollectedCards(i).clear();
                gameState.getCollectedCards(i).addAll(savedSlots[i]);
            }
        }
        // The last trick's penalty cards go to its winner's pile.
        int slotIndex = HeartsRules.findBestCardIndex(gameState.getHistory(), 5);
        Card[] cards = gameState.getHistory().getCards();
        for (Card card : cards) {
            // Takes every suit-0 card plus the suit-1 card of rank 10.
            if (card.getSuit() == 0 || (card.getSuit() == 1 && card.getRank() == 10)) {
                gameState.getCollectedCards(slotIndex).add(card);
            }
        }
        // The refresh and the dirty flag come after all slot changes so the new contents are taken
        // up.
        gameState.complete();
        gameState.setCollectedVisible(true);
    }

    @Override
    public void read(DataReader reader) {
        // A leading false leaves savedSlots as it was, and apply then skips the copy step.
        if (reader.readBool()) {
            savedSlots = new CardList[4];
            for (int i = 0; i < 4; i++) {
                savedSlots[i] = CardList.parse(reader.readString());
            }
        }
    }
}
