/*
 * Turns an error response into an ErrorResult and passes it to dispatch.
 */
package evnovik.app;

public class ErrorResponseHandler extends BaseHandler<BuddyList> {
    public ErrorResponseHandler(BuddyList list) {
        super(list);
    }

    @Override
    public void onResponse(String nick, ResponseMap response) {
        int errCode = response.getInt("err");
        int err;
        // Maps the err code: 6 gives 1, 7 gives 3, and any other value gives 4.
        if (errCode != 6) {
            err = errCode != 7 ? 4 : 3;
        } else {
            err = 1;
        }
        dispatch(new ErrorResult(err));
    }
}
