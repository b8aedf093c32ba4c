/*
 * Pairs a Google Play services ConnectionResult, which is passed to
 * ConnectionResultUtils.checkNotNull before it is stored, with an integer error code, both exposed
 * as public final fields and through getters.
 */
package evnovik.app;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailure
{
    public final ConnectionResult result;
    public final int errorCode;

    public ConnectionFailure(
            ConnectionResult result,
            int errorCode)
    {
        ConnectionResultUtils.checkNotNull(result);
        this.result = result;
        this.errorCode = errorCode;
    }

    public final int getErrorCode()
    {
        return errorCode;
    }

    public final ConnectionResult getResult()
    {
        return result;
    }
}
