/*
 * Drops the connection after a stretch of inactivity by having a Handler call run once a second.
 * markIdle stamps the moment the client went idle and markActive clears the idle flag. run
 * disconnects once idle time exceeds 8000 ms, for example idle at 0 and checked at 9000; otherwise
 * it reposts itself. scheduled keeps the check from being posted twice.
 */
package evnovik.app;

import android.os.Handler;

public class IdleDisconnector implements IdleListener, Runnable {
    public SmartFox connection;
    public Handler scheduler;
    public long lastActivityTime;
    public boolean inactive;
    public boolean enabled;
    public boolean scheduled;

    public IdleDisconnector(SmartFox connection, Handler scheduler) {
        this.connection = connection;
        this.scheduler = scheduler;
        this.lastActivityTime = System.currentTimeMillis();
        this.enabled = false;
        this.scheduled = false;
    }

    @Override
    public void markIdle() {
        // Only the first markIdle in a row stamps the time, so repeated calls do not restart the
        // idle clock.
        if(!inactive) {
            lastActivityTime = System.currentTimeMillis();
            inactive = true;
        }
    }

    @Override
    public void markActive() {
        inactive = false;
    }

    public void scheduleCheck() {
        if(enabled && !scheduled) {
            scheduler.postDelayed(this, 1000);
            scheduled = true;
        }
    }

    /**
     * Disabling removes nothing from the Handler; a pending run sees enabled false and just clears
     * scheduled.
     */
    public void setEnabled(boolean enabled) {
        if(this.enabled == enabled) {
            return;
        }

        if(enabled && !scheduled) {
            scheduler.postDelayed(this, 1000);
            scheduled = true;
        }
        this.enabled = enabled;

    }

    @Override
    public void run() {
        if(enabled && connection.isConnected()) {
            // Disconnect once idle for more than 8 seconds, otherwise check again in a second
            if(inactive && (System.currentTimeMillis() - lastActivityTime) > 8000) {
                try {
                    connection.disconnect();
                } catch (NullPointerException e) {

                }
                scheduled = false;
            } else {
                scheduler.postDelayed(this, 1000);
            }
        } else {
            scheduled = false;
        }
    }
}
