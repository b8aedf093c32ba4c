package evnovik.app;

public class MessageSelectDelegate extends TurnAwareHandler {

    public MessageSelectDelegate() {
    }

    @Override
    public int getId() {
        return 210;
    }

    @Override
    public void onEvent(GameContext uiGame, int map, Object event) {
        super.onEvent(uiGame, map, event);
        if (event instanceof SelectEvent)
            selectItem(uiGame, map);
    }

    @Override
    public void onTurnEnded(GameContext uiGame) {
        // Game state is reset before the superclass handles the turn end.
        uiGame.getState().reset();
        super.onTurnEnded(uiGame);
    }

    /**
     * Activates the quest log of the player at index map. Then it refreshes the current player's
     * quest log and marks it fulfilled once the state meets its goal. A missing Trap component is
     * skipped.
     */
    public final void selectItem(GameContext uiGame, int map) {
        EvnovikEntity controllingPlayer = uiGame.getPlayer(map);
        controllingPlayer.getQuestLog().setActive(true);
        EvnovikEntity currentPlayer = uiGame.getPlayer(uiGame.getState().getCurrentPlayerIndex());
        QuestLog quest = currentPlayer.getQuestLog();
        quest.refresh();
        if (uiGame.getState().isFulfilled(quest.getGoal())) {
            quest.setFulfilled(true);
        }

        Trap trap = uiGame.getComponents().get(Trap.class);
        if (trap != null)
            trap.onSelected(map);
    }
}
