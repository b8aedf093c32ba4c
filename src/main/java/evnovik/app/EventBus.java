/*
 * ResultDispatcher backed by the default greenrobot EventBus. deliverResult registers a
 * subscriber, deliverError unregisters one, dispatch posts an event on the main thread, and post
 * queues a runnable there. The constructor registers a listener that re-sends EmptyMarker events
 * that found no subscriber.
 */
package evnovik.app;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

public class EventBus implements ResultDispatcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EventBus() {

        // Registering here means every instance adds its own listener to the shared default bus.
        deliverResult(new DeadJoinListener());
    }
    public class DeadJoinListener {
        // Re-dispatches an EmptyMarker event that reached no subscriber, after a short delay.
        @Subscribe
        public void onDeadJoin(NoSubscriberEvent e) {

            // Events other than EmptyMarker that find no subscriber are dropped without a retry.
            if (!(e.originalEvent instanceof EmptyMarker)) return;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // If there is still no subscriber, the bus produces another NoSubscriberEvent,
                    // so the event is retried every 100 ms until someone receives it.
                    dispatch(e.originalEvent);
                }
            }, 100L);

        }
    }

    @Override
    public void deliverResult(Object o) {
        try {
            org.greenrobot.eventbus.EventBus.getDefault().register(o);
        } catch (EventBusException ex) {
            // Registration failures thrown by the bus are printed and swallowed, so the caller
            // gets no signal.
            ex.printStackTrace();
        }
    }

    @Override
    public void deliverError(Object o) {
        try {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(o);
        } catch (EventBusException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dispatch(final Object o) {
        // Posting directly on the main thread delivers synchronously. From any other thread the
        // post is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(o);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    org.greenrobot.eventbus.EventBus.getDefault().post(o);
                }
            });
        }
    }

    @Override
    public void post(Runnable r) {
        mainHandler.post(r);
    }
}
