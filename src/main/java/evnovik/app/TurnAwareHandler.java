/*
 * Page base that clears the context's selection when a TurnEndEvent arrives, after the base
 * handling of the event. It then refreshes any SelectionView component.
 */
package evnovik.app;

import java.util.List;

public abstract class TurnAwareHandler extends Page {
    @Override
    public void onEvent(GameContext context, GameEvent event) {
        super.onEvent(context, event);

        if(event instanceof TurnEndEvent) {
            onTurnEnded(context);
        }
    }

    public void onTurnEnded(GameContext context) {
        context.getSelection().clear();

        // refresh runs after clear, so the view is redrawn with the now empty selection.
        SelectionView filter = context.getComponents().get(SelectionView.class);
        if(filter != null) {
            filter.refresh();
        }
    }

    public List<Integer> getSelectedIds(GameContext context) {
        return context.getSelection().getSelectedIds();
    }
}
