package evnovik.app;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's bus wrapper over the one greenrobot bus. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class RoomScreen {
        public final List<Object> joins = new ArrayList<>();

        @Subscribe
        public void onRoomJoin(EmptyMarker event) {
            joins.add(event);
        }
    }

    @Test
    public void roomJoinPostedBeforeAnyScreenListensReachesTheScreenThatRegistersLater() {
        EventBus bus = new EventBus();
        EmptyMarker joined = new EmptyMarker();
        // The marker is posted while no screen is registered; the test relies on the bus keeping
        // it for a subscriber that arrives later.
        bus.dispatch(joined);
        RoomScreen screen = new RoomScreen();
        bus.deliverResult(screen);
        // Delivery may be queued on the main looper, so the looper is run before the screen is
        // handed back and its list is read.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        bus.deliverError(screen);
        assertFalse(screen.joins.isEmpty());
        // assertSame: the screen must receive the very instance that was posted.
        assertSame(joined, screen.joins.get(0));
    }
}
