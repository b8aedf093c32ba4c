/*
 * Wraps a ConnectionResult; the constructor checks through ArgumentChecks that the result has a
 * resolution before storing it.
 */
package evnovik.app;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableConnectionException extends Exception
{
	public final ConnectionResult connectionResult;

	public ResolvableConnectionException( ConnectionResult connectionResult )
	{
		super();
		ArgumentChecks.checkArgument(connectionResult.hasResolution(), "ResolvableConnectionException can only be created with a connection result containing a resolution.");
		this.connectionResult = connectionResult;
	}
}
