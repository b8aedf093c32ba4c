/*
 * Presenter that offers undo and hint actions from construction and removes each one once it has
 * been used.
 */
package evnovik.app;

public class StatusPresenter extends ActionPresenter implements GameListener {
    public StatusPresenter(Sticker sticker) {
        super(sticker);
        addAction(GameAction.UNDO);
        addAction(GameAction.HINT);
    }

    @Override
    public void onUndo() {
        removeAction(GameAction.UNDO);
    }

    @Override
    public void onHint() {
        removeAction(GameAction.HINT);
    }

    @Override
    public void onEnd() {
        // Reuses onHint, so ending the game takes away the hint action while leaving undo in
        // place.
        onHint();
    }
}
