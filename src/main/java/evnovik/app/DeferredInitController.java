package evnovik.app;

public class DeferredInitController extends BaseController {
    public DeferredInitController(FragmentManager2 fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Labels are refreshed on every visibility change; starting and loading happen only when the
     * view becomes visible.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        this.setPrimaryLabel(GameResources.primaryLabel);
        this.setSecondaryLabel(GameResources.secondaryLabel);
        if (visible) {
            this.getOwner().getStarter().start();
            // Loading runs 2500 ms after the starter, on the controller's handler, so it follows
            // start rather than racing it.
            this.getHandler().postDelayed(() -> this.getOwner().getLoader().load(), 2500);
        }
    }
}
