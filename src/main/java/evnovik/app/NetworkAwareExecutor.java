/*
 * Runs submitted tasks in priority order on a pool sized by onNetworkChanged. submit wraps each
 * Task in a PriorityFuture, and the PriorityBlockingQueue orders waiting futures by their
 * compareTo. onNetworkChanged maps the network type to a thread count, and setPoolSize applies it
 * in an order the pool accepts. close shuts the pool down through
 * ExecutorServices.shutdownAndAwait.
 */
package evnovik.app;

import static android.net.ConnectivityManager.TYPE_ETHERNET;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.net.ConnectivityManager.TYPE_WIMAX;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;

import android.net.NetworkInfo;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool whose size follows the type of the active network.
 */
public class NetworkAwareExecutor extends ThreadPoolExecutor implements AutoCloseable {
    public NetworkAwareExecutor() {
        // Starts at 3 threads, the size onNetworkChanged also uses when there is no network or the
        // type is unlisted.
        super(3, 3, 0,
                TimeUnit.MILLISECONDS, new PriorityBlockingQueue(),
                new Threads.Factory());
    }

    /**
     * Should be called when connection type changes
     *
     * @param info network info of the active network
     */
    public void onNetworkChanged(NetworkInfo info) {
        // A missing network, or one that is neither connected nor connecting, gets 3 threads.
        if (info == null || !info.isConnectedOrConnecting()) {
            setPoolSize(3);
        } else {
            switch (info.getType()) {
                case TYPE_WIFI:
                case TYPE_WIMAX:
                case TYPE_ETHERNET:
                    // Wi-Fi, WiMAX and Ethernet get the largest pool, 4 threads.
                    setPoolSize(4);
                    break;
                case TYPE_MOBILE:
                    // Mobile sizes follow the radio generation: GPRS and EDGE get 1; UMTS, CDMA
                    // and EV-DO get 2; LTE, eHRPD, HSPA+ and any other subtype get 3.
                    switch (info.getSubtype()) {
                        case NETWORK_TYPE_GPRS:
                        case NETWORK_TYPE_EDGE:
                            setPoolSize(1);
                            break;
                        case NETWORK_TYPE_UMTS:
                        case NETWORK_TYPE_CDMA:
                        case NETWORK_TYPE_EVDO_0:
                        case NETWORK_TYPE_EVDO_A:
                        case NETWORK_TYPE_EVDO_B:
                            setPoolSize(2);
                            break;
                        case NETWORK_TYPE_LTE:
                        case NETWORK_TYPE_EHRPD:
                        case NETWORK_TYPE_HSPAP:
                            setPoolSize(3);
                            break;
                        default:
                            setPoolSize(3);
                            break;
                    }
                    break;
                default:
                    setPoolSize(3);
            }
        }
    }

    @Override
    public void close() {
        ExecutorServices.shutdownAndAwait(this);
    }

    public final void setPoolSize(int number) {
        // setMaximumPoolSize rejects a maximum below the current core size, so growing raises the
        // maximum first and shrinking lowers the core first. For example, going from 3 to 4 sets
        // max 4 then core 4, while going from 3 to 1 sets core 1 then max 1.
        if (number > getMaximumPoolSize()) {
            setMaximumPoolSize(number);
            setCorePoolSize(number);
        } else {
            setCorePoolSize(number);
            setMaximumPoolSize(number);
        }
    }


    @Override
    public Future<?> submit(Runnable task) {
        // The task must be a Task, or the cast throws ClassCastException. Wrapping it gives the
        // queue a comparable entry, and the future's result is always null.
        final PriorityFuture futureTask = new PriorityFuture((Task) task);
        execute(futureTask);
        return futureTask;
    }

    public static final class PriorityFuture extends FutureTask<Task> implements Comparable<PriorityFuture> {
        public final Task task;

        public PriorityFuture(Task task) {
            super(task, null);
            this.task = task;
        }

        @Override
        public int compareTo(PriorityFuture o) {
            final Loader.TaskPriority priority = task.getPriority();
            final Loader.TaskPriority otherPriority = o.task.getPriority();
            if (priority == otherPriority) {
                // Equal priorities run in sequence order, lower first. Otherwise the higher
                // ordinal comes first: ordinal 2 against 0 gives 0 - 2 = -2, so this one sorts
                // ahead.
                return task.sequence - o.task.sequence;
            } else {
                return  otherPriority.ordinal() - priority.ordinal();
            }
        }
    }
}
