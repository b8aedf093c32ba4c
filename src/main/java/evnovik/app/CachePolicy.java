package evnovik.app;

/**
 * Declares three policies, CACHE, CONDITIONAL_CACHE and NETWORK, with no fields or behavior.
 */
public enum CachePolicy {
    CACHE,

    CONDITIONAL_CACHE,

    NETWORK

}
