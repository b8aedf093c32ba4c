/*
 * Holds one Token in a final field, returned by getToken.
 */
package evnovik.app;

public class TokenWrapper {

    public final Token token;

    public TokenWrapper(Token token) {
        this.token = token;
    }

    public Token getToken() {
        return token;
    }
}
