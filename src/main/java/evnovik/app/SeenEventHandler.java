/*
 * Page with id 710 whose handle refreshes the HUD's unread counter and mark indicator, then
 * rebuilds the selection from a SelectionState.
 */
package evnovik.app;

import java.util.List;

public class SeenEventHandler extends Page {

    public static void markRead(GameContext context) {
        List<BoardItem> conversation = context.getBoard().findItems(2, 0);
        int unread = context.getBoard().getMarker(2);
        for(BoardItem msg : conversation) {
            // The indicator is shown when an item's value equals the board's marker 2, and the
            // loop stops at the first match.
            if(msg.getValue() == unread) {
                context.getHud().getMarkIndicator().show();
                break;
            }
        }
    }

    public static void updateUnread(GameContext context) {
        List<BoardItem> items = context.getBoard().findItems(7, 0);
        if(items.size() > 0) {
            context.getHud().getCounter().setVisible(true);
            // The counter shows one less than the player count, so 4 players give 3; nothing
            // changes when no items are found.
            context.getHud().getCounter().setValue(context.getPlayerCount() - 1);
        }
    }

    @Override
    public void handle(GameContext context, PageState state) {
        super.handle(context, state);
        updateUnread(context);
        markRead(context);
        // Selected items are cleared on every call, even when the state carries no selection.
        context.getSelectedItems().clear();
        if(state instanceof SelectionState) {
            // Indices are rebuilt from the state and each listed seat is marked; seats marked
            // earlier are not unmarked here.
            context.getSelection().getIndices().clear();
            for(Integer i : ((SelectionState) state).getValues()) {
                context.getSelection().getIndices().add(i);
                context.getSeat(i).setMarked(true);
            }
        }
    }

    @Override
    public int getId() {
        return 710;
    }
}
