package evnovik.app;

/**
 * "52" {result}: the server's answer to an avatar upload (0 updated, 1 shown once approved, 2 error).
 */
public class AvatarResultHandler extends BaseHandler<LocalAccountInfo> {
    public AvatarResultHandler(LocalAccountInfo account) {
        super(account);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // The code is passed on unchecked, so values outside 0 to 2 reach the bus as they came.
        dispatch(new AvatarUploadResult(params.getInt("result")));
    }
}
