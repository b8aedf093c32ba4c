/*
 * Keeps an ordered list of menu providers, passes every menu callback on to them, and runs the
 * invalidate runnable whenever the set changes. A provider can be tied to a lifecycle through an
 * entry stored under that provider. Binding it again first detaches the old entry, so each
 * provider has at most one observer here. removeMenuProvider undoes both its place in the list and
 * its binding.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper
{
    /**
     * Copy-on-write lets providers be added or removed from inside a callback; a loop already
     * running still works on its snapshot, so a removed provider gets the rest of that pass.
     */
    public final CopyOnWriteArrayList<MenuItemProvider> menuProviders;
    public final Runnable invalidateMenu;
    public final Map<MenuItemProvider, LifecycleObserverEntry> providerLifecycles;
    
    public MenuHostHelper(final Runnable invalidateMenu) {
        super();
        this.menuProviders = new CopyOnWriteArrayList<MenuItemProvider>();
        this.providerLifecycles = new HashMap<MenuItemProvider, LifecycleObserverEntry>();
        this.invalidateMenu = invalidateMenu;
    }
    
    public void addMenuProvider(final MenuItemProvider provider) {
        // There is no duplicate check: a provider added twice receives every callback twice and
        // needs two removals, since remove drops one occurrence.
        this.menuProviders.add(provider);
        this.invalidateMenu.run();
    }
    
    public void addMenuProviderWithOwner(final MenuItemProvider key, final LifecycleHolder owner) {
        this.addMenuProvider(key);
        final Lifecycle lifecycle = owner.getLifecycle();
        final LifecycleObserverEntry value = this.providerLifecycles.remove(key);
        if (value != null) {
            value.removeObserver();
        }
        final LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.removeMenuProvider(key);
            }
        };
        this.providerLifecycles.put(key, new LifecycleObserverEntry(lifecycle, observer));
    }
    
    @SuppressLint("LambdaLast")
    public void addMenuProviderWithState(final MenuItemProvider key, final LifecycleHolder owner, final Lifecycle.State state) {
        // Nothing is added here; the provider appears only when the observer sees the matching
        // event.
        final Lifecycle lifecycle = owner.getLifecycle();
        final LifecycleObserverEntry value = this.providerLifecycles.remove(key);
        if (value != null) {
            value.removeObserver();
        }
        // Shows the provider while the lifecycle is at least in the given state.
        final LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.l(state)) {
                this.addMenuProvider(key);
                return;
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.removeMenuProvider(key);
                return;
            }
            // Unlike removeMenuProvider, this branch keeps the lifecycle entry, so a later event
            // matching the first branch can add the provider back; any other event is ignored.
            if (event == Lifecycle.Event.f(state)) {
                this.menuProviders.remove(key);
                this.invalidateMenu.run();
            }
        };
        this.providerLifecycles.put(key, new LifecycleObserverEntry(lifecycle, observer));
    }
    
    public void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
        for (final MenuItemProvider provider : this.menuProviders) {
            provider.onCreateMenu(menu, menuInflater);
        }
    }
    
    public void onPrepareMenu(final Menu menu) {
        for (final MenuItemProvider provider : this.menuProviders) {
            provider.onPrepareMenu(menu);
        }
    }
    
    /**
     * Stops at the first provider that handles the item, so providers added earlier take priority;
     * false means none did.
     */
    public boolean onMenuItemSelected(final MenuItem menuItem) {
        for (final MenuItemProvider provider : this.menuProviders) {
            if (provider.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }
    
    public void onMenuClosed(final Menu menu) {
        for (final MenuItemProvider provider : this.menuProviders) {
            provider.onMenuClosed(menu);
        }
    }
    
    public void removeMenuProvider(final MenuItemProvider provider) {
        this.menuProviders.remove(provider);
        final LifecycleObserverEntry value = this.providerLifecycles.remove(provider);
        if (value != null) {
            value.removeObserver();
        }
        this.invalidateMenu.run();
    }
    
    /**
     * Pairs a lifecycle with the observer made for one provider: the constructor passes the
     * observer to lifecycle.a, and removeObserver passes it to lifecycle.c and then drops the
     * reference.
     */
    public static class LifecycleObserverEntry
    {
        public final Lifecycle lifecycle;
        public LifecycleEventObserver observer;
        
        public LifecycleObserverEntry(final Lifecycle lifecycle, final LifecycleEventObserver observer) {
            super();
            this.lifecycle = lifecycle;
            this.observer = observer;
            lifecycle.a(observer);
        }
        
        public void removeObserver() {
            this.lifecycle.c(this.observer);
            this.observer = null;
        }
    }
}
