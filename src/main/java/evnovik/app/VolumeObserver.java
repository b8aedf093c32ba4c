/*
 * Holds only a nested abstract listener, which receives the observer itself whenever it fires.
 */
package evnovik.app;

/**
 * Observes volume changes.
 */
public abstract class VolumeObserver {

    public abstract static class VolumeListener {
        public abstract void onVolumeChanged(VolumeObserver observer);
    }
}
