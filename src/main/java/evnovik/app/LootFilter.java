package evnovik.app;

public class LootFilter implements PacketCodec<GameState> {

	public byte mode;

	@Override
	public void apply(GameState state) {

		if (state.getHand().isActive()) {
			// This one index chooses both the pile that receives cards and the new selection.
			int maxCards = HeartsRules.findBestCardIndex(state.getHand(), 5);

			for (Card card : state.getHand().getCards())
			{
				// Suit 0 cards and DIAMOND_FOUR are added to the chosen pile before start().
				if (card.getSuit() == 0 || card.equals(Cards.DIAMOND_FOUR)) {
					state.getPile(maxCards).add(card);
				}
			}

			state.start();

			state.getHand().setSelection(maxCards);

		} else {
			// For an inactive hand, the selection falls back to mode as read from the packet.
			state.getHand().setSelection(mode);
		}

	}

	@Override
	public void read(DataReader in) {
		this.mode = in.readByte();
	}
}
