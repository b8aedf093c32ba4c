package evnovik.app;

import java.util.List;

/**
 * Pasur for one room: the user's card goes to the server as a CardItem and his choice among the
 * groups it may take as a ByteValue (the option's index); the deals, plays, choices, collects and
 * round ends the server sends are applied through ViewTypeMap.
 */
public class PasurController extends AbstractGameController<ListController> implements PlayerHand {
    public PasurController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new PasurState(), new ViewTypeMap(), context, scheduler, sink);
    }

    public final int seat() {
        // A negative index means the user watches without a seat.
        return gameData.getLocalPlayer().getIndex();
    }

    @Override
    public boolean isMyTurn() {
        // There is no turn while a round's end is shown, even if current names the user.
        return seat() >= 0 && seat() == state.getCurrentPlayer() && !state.isRoundOver();
    }

    @Override
    public boolean isActive() {
        return isMyTurn();
    }

    @Override
    public boolean containsCard(Card card) {
        return seat() >= 0 && state.getHand(seat()).contains(card);
    }

    @Override
    public void addCard(Card card) {
        // A tap sends a card only on the user's turn, with no choice pending and the card in his
        // hand. Otherwise it is dropped.
        if (isMyTurn() && !state.getSelection().hasOptions() && containsCard(card))
            sendMessage(new CardItem(card));
    }

    @Override
    public void addAll(CardList cards) {
        List<List<Card>> options = state.getSelection().getOptions();
        for (int i = 0; i < options.size(); i++) {
            // Same size plus containsAll matches an option in any order. The first match's index
            // is sent.
            if (options.get(i).size() == cards.size() && options.get(i).containsAll(cards)) {
                sendMessage(new ByteValue(i));
                return;
            }
        }
    }

    @Override
    public boolean isFinished() {
        return isMyTurn() && state.getSelection().needsChoice();
    }

    @Override
    public boolean isReady() {
        // The user is ready whenever he holds cards, whether or not it is his turn.
        return seat() >= 0 && !state.getHand(seat()).isEmpty() && !state.isRoundOver();
    }
}
