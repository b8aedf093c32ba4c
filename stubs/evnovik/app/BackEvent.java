// Stand-in for androidx.activity.BackEventCompat: one step of a predictive back gesture.
package evnovik.app;

public final class BackEvent {
    public final float progress;

    public BackEvent(float progress) {
        this.progress = progress;
    }
}
