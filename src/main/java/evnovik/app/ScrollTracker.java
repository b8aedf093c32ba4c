package evnovik.app;

/**
 * Posts a ScrollEvent to the scheduler for every scroll.
 */
public class ScrollTracker extends ScrollBase {
    public RoomScheduler listener;

    public ScrollTracker(RoomScheduler listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // The x check runs before the parent updates its scroll state and the y check runs after,
        // so the two checks see different states.
        final boolean scrolledX = ScrollUtils.isOrthogonalFor(this, dx);
        super.onScrolled(dx, dy);
        final boolean scrolledY = ScrollUtils.isDiagonalFor(this, dy);
        listener.post(new ScrollEvent(dx, dy, ScrollUtils.bitIndexBetween(dx, dy), scrolledX && scrolledY));
    }
}
