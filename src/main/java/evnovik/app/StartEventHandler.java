package evnovik.app;

/**
 * Event handler with id 100.
 */
public class StartEventHandler extends EventHandlerBase {
	@Override
	public int getId() {
		// Fixed event id 100.
		return 100;
	}
}
