package evnovik.app;

import android.content.Context;

/**
 * Forwards selector, callback, content host and theme creation to the wrapped context.
 */
public class DelegatingContext extends BaseContext {
    public final BaseContext delegate;
    public GameMode config;
    /**
     * Never set in this class, so isDirty returns false unless set elsewhere.
     */
    public boolean dirty;

    public DelegatingContext(BaseContext delegate, Context context) {
        super(delegate, context);
        this.delegate = delegate;
    }

    @Override
    public ValueSelector createValueSelector(Context activity) {
        return this.delegate.createValueSelector(activity);
    }

    @Override
    public ResultCallback createResultCallback(RoomContext api, RoomScheduler type, DataSink loop) {
        return this.delegate.createResultCallback(api, type, loop);
    }

    /**
     * Returns this so calls can be chained.
     */
    public DelegatingContext withConfig(GameMode config) {
        this.config = config;
        return this;
    }

    @Override
    public ContentHost createContentHost(Context activity) {
        return this.delegate.createContentHost(activity);
    }

    public GameMode getConfig() {
        return config;
    }

    public BaseContext getDelegate() {
        return this.delegate;
    }

    @Override
    public GameTheme getGameTheme() {
        return this.delegate.getGameTheme();
    }

    public boolean isDirty() {
        return this.dirty;
    }
}
