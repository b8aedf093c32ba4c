/*
 * Reads the integer "err" from a failed action's response and delivers an ErrorResult of type 1
 * for code 4, 2 for code 5, 3 for codes 8 and 13, and 0 otherwise.
 */
package evnovik.app;

public class ErrorResultHandler extends BaseHandler<ApiSession> {
    public ErrorResultHandler(ApiSession owner) {
        super(owner);
    }

    @Override
    public void onError(String action, ResponseMap rs) {
        int errorCode = rs.getInt("err");
        int errType;
        // Maps the server error code to an error result type.
        if (errorCode == 4) {
            errType = 1;
        } else if (errorCode == 5) {
            errType = 2;
        } else if (errorCode == 8 || errorCode == 13) {
            errType = 3;
        } else {
            errType = 0;
        }
        deliver(new ErrorResult(errType));
    }
}
