/*
 * Wraps another BaseContext and forwards renderer, controller, fragment and theme creation to it
 * unchanged. It also holds a GameMode attached through withConfig and a dirty flag readable
 * through isDirty.
 */
package evnovik.app;

import android.content.Context;

/**
 * A game of the catalog: forwards the controller, screen, theme and parameter editor to the wrapped
 * module, with the variant (GameMode) it was chosen as.
 */
public class DelegatingContext extends BaseContext {
    public final BaseContext delegate;
    public GameMode config;
    public boolean dirty;

    /**
     * The delegate goes both to the superclass constructor and to the field that the forwarding
     * methods use.
     */
    public DelegatingContext(BaseContext delegate, Context context) {
        super(delegate, context);
        this.delegate = delegate;
    }

    @Override
    public ValueSelector createRenderer(Context activity) {
        return this.delegate.createRenderer(activity);
    }

    @Override
    public AbstractGameController createController(RoomContext api, RoomScheduler type, DataSink loop) {
        return this.delegate.createController(api, type, loop);
    }

    /**
     * Mutates and returns this same instance for chaining; the mode stays here and is not passed
     * to the delegate.
     */
    public DelegatingContext withConfig(GameMode config) {
        this.config = config;
        return this;
    }

    @Override
    public BaseFragment createFragment(Context activity) {
        return this.delegate.createFragment(activity);
    }

    public GameMode getConfig() {
        return config;
    }

    public BaseContext getDelegate() {
        return this.delegate;
    }

    @Override
    public GameTheme createTheme() {
        return this.delegate.createTheme();
    }

    public boolean isDirty() {
        return this.dirty;
    }
}
