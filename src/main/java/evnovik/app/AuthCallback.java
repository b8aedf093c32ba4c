package evnovik.app;

/**
 * An authorization callback interface
 */
public interface AuthCallback {

    /**
     * Called on auth callback
     *
     * @param authorizationCode the authorization code
     * @param secret            the secret
     */
    void onAuth(final String authorizationCode, final String secret);
}
