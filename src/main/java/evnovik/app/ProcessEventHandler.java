/*
 * Handles event 300: runs the base processing, then resets the game board and refreshes it.
 */
package evnovik.app;

/**
 * Event handler with id 300.
 */
public class ProcessEventHandler extends EventHandlerBase {
    @Override
    public void onProcess(final GameContext ctx, final PageState ps) {
		super.onProcess(ctx, ps);
		ctx.getBoard().reset();
        ctx.getBoard().refresh();
    }
	
	@Override
	public int getId() {
		return 300;
	}
}
