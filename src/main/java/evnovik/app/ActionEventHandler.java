/*
 * Page with id 810 that refreshes the game controller when a session starts and, after any action
 * whose data is a DefaultCallbacks, enables that controller, sets its code and applies it.
 */
package evnovik.app;

public class ActionEventHandler extends Page {
    @Override
    public void onAction(GameContext context, int actionId, Object data) {
        super.onAction(context, actionId, data);
        if (data instanceof DefaultCallbacks)
            prepareForDisplay(context);
    }

    private void prepareForDisplay(GameContext sessionContext) {
        sessionContext.getController().setEnabled(true);
        // The code 810 matches getId, and setEnabled and setCode both come before apply so the
        // applied state includes them.
        sessionContext.getController().setCode(810);
        sessionContext.getController().apply();
        Ticker ticker = sessionContext.getComponents().get(Ticker.class);
        if (ticker != null)
            ticker.tick();
    }

    @Override
    public void onSessionStart(GameContext sessionContext, PageState pageState) {
        super.onSessionStart(sessionContext, pageState);
        sessionContext.getController().refresh();
    }

    @Override
    public int getId() {
        return 810;
    }
}
