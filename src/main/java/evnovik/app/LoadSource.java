/*
 * Enum of where a loaded item came from: memory, cache, conditional cache or network.
 */
package evnovik.app;

public enum LoadSource {
    LOADED_FROM_MEMORY,
    LOADED_FROM_CACHE,
    LOADED_FROM_CONDITIONAL_CACHE,
    LOADED_FROM_NETWORK;

    private LoadSource() {
    }
}
