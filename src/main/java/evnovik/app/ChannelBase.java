/*
 * Base class holding the SmartFox account, Config and ResultDispatcher shared by subclasses;
 * getStore, getCache and getSession return config, registry and account.
 */
package evnovik.app;

public abstract class ChannelBase {
    public Config config;
    public SmartFox account;
    public ResultDispatcher registry;

    public ChannelBase(SmartFox account, Config config, ResultDispatcher registry) {
        this.account = account;
        this.config = config;
        this.registry = registry;
    }

    public Config getStore() {
        return this.config;
    }

    public ResultDispatcher getCache() {
        return this.registry;
    }

    public SmartFox getSession() {
        return this.account;
    }
}
