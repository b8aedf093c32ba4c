/*
 * Relays fragment lifecycle events up a chain of nested fragment managers to registered holders.
 * When v0() yields a parent fragment, each dispatch first forwards the same event to the
 * dispatcher that u0() returns from that parent's parent fragment manager. That call repeats the
 * same step, so the outermost ancestor level handles the event first and this manager's holders
 * come last. Forwarded calls always pass onlyRecursive as true, so ancestor levels consider only
 * holders flagged recursive, while this level uses the caller's value.
 */
package evnovik.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentDispatcher {
    /**
     * Each loop walks a snapshot of this CopyOnWriteArrayList, so holders can be added or removed
     * during a dispatch without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<LifecycleCallbackHolder> callbacks = new CopyOnWriteArrayList<>();
    /**
     * The manager whose events this instance relays; its v0() result decides whether a parent
     * level exists.
     */
    public final FragmentManager fragmentManager;

    public FragmentDispatcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * For a fragment nested two levels deep, the grandparent level runs first, then the parent
     * level, each limited to recursive holders, and then this level with onlyRecursive as given.
     * The bundle is passed up unchanged.
     */
    public void dispatchOnAttached(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnAttached(fragment, bundle, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            // Holders whose recursive flag is false are skipped only when onlyRecursive is set.
            if (onlyRecursive && !holder.recursive) continue;
            // the holder carries no callback to invoke
            holder.getClass();
            throw null;
        }
    }

    public void dispatchOnPreCreated(Fragment fragment, boolean onlyRecursive) {
        // Only this dispatch and dispatchOnPaused call s0().f(), and they call it before going up
        // the chain.
        this.fragmentManager.s0().f();
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnPreCreated(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    /**
     * Follows the same upward order as dispatchOnAttached and carries the creation bundle.
     */
    public void dispatchOnCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnCreated(fragment, bundle, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    /**
     * Takes no bundle; only the fragment and the recursion flag travel upward.
     */
    public void dispatchOnActivityCreated(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnActivityCreated(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    /**
     * Like dispatchOnActivityCreated, this dispatch sends only the fragment and the flag to
     * ancestor levels.
     */
    public void dispatchOnStarted(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnStarted(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    public void dispatchOnResumed(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnResumed(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    public void dispatchOnPaused(Fragment fragment, boolean onlyRecursive) {
        this.fragmentManager.s0().f();
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnPaused(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    /**
     * Ancestor levels receive the same Bundle instance as this level.
     */
    public void dispatchOnSaveInstanceState(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnSaveInstanceState(fragment, bundle, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    public void dispatchOnStopped(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnStopped(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    public void dispatchOnViewStateRestored(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnViewStateRestored(fragment, bundle, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    /**
     * No method here checks lifecycle order, so each dispatch is independent of earlier calls.
     */
    public void dispatchOnViewDestroyed(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnViewDestroyed(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    public void dispatchOnDestroyed(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnDestroyed(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    /**
     * Carries the created view as well as the bundle, so ancestor levels see the same View object.
     */
    public void dispatchOnViewCreated(Fragment fragment, View view, Bundle bundle, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnViewCreated(fragment, view, bundle, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    /**
     * Recursion stops at the first manager whose v0() returns null.
     */
    public void dispatchOnDetached(Fragment fragment, boolean onlyRecursive) {
        Fragment parent = this.fragmentManager.v0();
        if (parent != null) {
            parent.getParentFragmentManager().u0().dispatchOnDetached(fragment, true);
        }
        for (LifecycleCallbackHolder holder : this.callbacks) {
            if (onlyRecursive && !holder.recursive) continue;
            holder.getClass();
            throw null;
        }
    }

    /**
     * Registration entry whose recursive flag decides whether it also receives events forwarded
     * from nested managers below its own.
     */
    public static final class LifecycleCallbackHolder {
        public boolean recursive;
    }

}
