// Stand-in for the SmartFox client's SFSValidationException: a request that cannot be sent.
package evnovik.app;

import java.util.List;

public class RequestValidationException extends Exception {
    public final List<String> errors;

    public RequestValidationException(String message, List<String> errors) {
        super(message + ": " + errors);
        this.errors = errors;
    }
}
