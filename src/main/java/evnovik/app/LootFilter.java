package evnovik.app;

public class LootFilter implements PacketCodec<HeartsState> {

	public byte mode;

	@Override
	public void apply(HeartsState state) {

		if (state.getHistory().isComplete()) {
			// The trick's winner collects its penalty cards and leads the next trick.
			int maxCards = HeartsRules.findBestCardIndex(state.getHistory(), 5);

			for (Card card : state.getHistory().getCards())
			{
				// Hearts and the queen of spades are added to the winner's pile before complete().
				if (card.getSuit() == 0 || card.equals(HeartsLogic.PENALTY_CARD)) {
					state.getCollectedCards(maxCards).add(card);
				}
			}

			state.complete();

			state.getHistory().setLeader(maxCards);

		} else {
			// Before a trick is complete, the packet names the seat that leads.
			state.getHistory().setLeader(mode);
		}

	}

	@Override
	public void read(DataReader in) {
		this.mode = in.readByte();
	}
}
