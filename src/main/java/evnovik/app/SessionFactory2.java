package evnovik.app;

/**
 * Single-method factory that builds a Call from the given CallOptions.
 */
public interface SessionFactory2 {
    Call create(CallOptions request);
}
