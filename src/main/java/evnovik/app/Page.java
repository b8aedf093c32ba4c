/*
 * Base page that forwards init, packet and action callbacks to ActionDispatcher and adds progress
 * tracking and session bookkeeping. A ByteField packet carries a step number: 10 ends the
 * sequence, and any other value marks that step active and disables its control. A registered
 * MafiaProgressListener receives the same outcome. Starting a session records the page id and
 * start time, copies saved data when present and resets state when the status is dirty.
 */
package evnovik.app;

public abstract class Page implements EventListener {
    @Override
    public void onInit(GameContext gameContext) {
        ActionDispatcher.dispatchEvent(this, gameContext);
    }

    @Override
    public void onEvent(GameContext gameContext, MafiaPacket packetListener2) {
        ActionDispatcher.dispatchEventWithResult(this, gameContext, packetListener2);
        // Dispatch runs first for every packet; only ByteField packets get the step handling
        // below.
        if (packetListener2 instanceof ByteField) {
            int event = ((ByteField) packetListener2).getValue();
            if (event == 10) {
                gameContext.getStatus().getIndicator().setActive(false);
            } else {
                gameContext.getStep(event).setActive(true);
                gameContext.getStep(event).getControl().setEnabled(false);
            }
            // The listener is optional; without one, only the context's own steps and indicator
            // change.
            MafiaProgressListener progressListener = gameContext.getListeners().get(MafiaProgressListener.class);
            if (progressListener != null) {
                if (event == 10) {
                    progressListener.onComplete();
                } else {
                    progressListener.onProgress(event);
                }
            }
        }
    }

    @Override
    public void onAction(GameContext gameContext, int action, Object result) {
        ActionDispatcher.dispatchEventWithArg(this, gameContext, action, result);
    }

    @Override
    public void onSessionStart(GameContext gameContext, PageState pageState) {
        gameContext.getSession().setPageId(getId());
        gameContext.getSession().setTimestamp(System.currentTimeMillis());
        if (pageState != null) {
            gameContext.getSession().setData(pageState.getData());
        }
        if (gameContext.getStatus().isDirty()) {
            resetState(gameContext);
        }
    }

    /**
     * Subclasses can override this to clear more state; the base only drops the dirty flag.
     */
    public void resetState(GameContext gameContext) {
        gameContext.getStatus().setDirty(false);
    }
}
