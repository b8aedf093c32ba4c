/*
 * Abstract base for page adapters. Subclasses supply the page count, creation, removal and view
 * matching. This class keeps two change channels: one single observer set under the adapter's
 * lock, and a DataSetObservable of registered observers, and notifyDataSetChanged tells both. The
 * ViewGroup forms of startUpdate and finishUpdate forward to their deprecated View forms, so
 * overriding either form takes effect.
 */
package evnovik.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public DataSetObserver observer;
    public final DataSetObservable observable = new DataSetObservable();

    public void setDataSetObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        // position unchanged
        return -1;
    }

    @Deprecated
    public void startUpdate(final View container) {
    }

    public void startUpdate(final ViewGroup container) {
        startUpdate((View) container);
    }

    public void notifyDataSetChanged() {
        synchronized (this) {
            // The single observer is called while the lock is held, so setDataSetObserver cannot
            // swap it mid-call; the registered observers are notified after the lock is released.
            if (observer != null) {
                observer.onChanged();
            }
        }
        observable.notifyChanged();
    }

    /**
     * Returns 1 for every position unless a subclass overrides it.
     */
    public float getPageWidth(int position) {
        return 1.f;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * null means no state is saved, and restoreState ignores whatever it receives.
     */
    public Parcelable saveState() {
        return null;
    }

    @Deprecated
    public void destroyItem(final View container, final int position, final Object value) {
    }

    public void destroyItem2(final ViewGroup container, final int position, final Object value) {
        destroyItem((View) container, position, value);
    }

    @Deprecated
    public void finishUpdate(final View container) {
    }

    public void finishUpdate(final ViewGroup container) {
        finishUpdate((View) container);
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(final ViewGroup container, final int position);

    public abstract void destroyItem(final ViewGroup container, final int position,
                                     final Object object);
}
