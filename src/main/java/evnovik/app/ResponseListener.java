package evnovik.app;

/**
 * A response listener
 */
public interface ResponseListener {

    /**
     * The response
     *
     * @param requestId    the request id
     * @param responseData the data
     */
    void onResponse(final String requestId, final ResponseData responseData);
}
