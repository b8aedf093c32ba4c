package evnovik.app;

/**
 * Holds the session, store and cache passed in at construction; the getters return them unchanged.
 */
public abstract class ChannelBase {
    public ChannelStore config;
    public ChannelSession account;
    public ChannelCache registry;

    public ChannelBase(ChannelSession account, ChannelStore config, ChannelCache registry) {
        this.account = account;
        this.config = config;
        this.registry = registry;
    }

    public ChannelStore getStore() {
        return this.config;
    }

    public ChannelCache getCache() {
        return this.registry;
    }

    public ChannelSession getSession() {
        return this.account;
    }
}
