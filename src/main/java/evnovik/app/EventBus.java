package evnovik.app;

import android.os.Handler;
import android.os.Looper;

public class EventBus implements ResultDispatcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EventBus() {

        deliverResult(new DeadJoinListener());
    }
    public class DeadJoinListener {
        // Re-dispatches an EmptyMarker event that reached no subscriber, after a short delay.
        @Subscribe
        public void onDeadJoin(DeadJoinEvent e) {

            if (!(e.event instanceof EmptyMarker)) return;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    cancelDelivery(e.event);
                }
            }, 100L);

        }
    }

    @Override
    public void deliverResult(Object o) {
        try {
            EventDispatcher.getDefault().register(o);
        } catch (EventDispatchException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deliverError(Object o) {
        try {
            EventDispatcher.getDefault().unregister(o);
        } catch (EventDispatchException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelDelivery(final Object o) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EventDispatcher.getDefault().post(o);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventDispatcher.getDefault().post(o);
                }
            });
        }
    }

    @Override
    public void post(Runnable r) {
        mainHandler.post(r);
    }
}
