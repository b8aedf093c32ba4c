/*
 * Maps integer codes to results: fromCode gives Success for 1, Duplicate for 2, and Invalid for 0
 * and any other code.
 */
package evnovik.app;

public enum ResultCode
{
	Invalid( 0 ),
	Success( 1 ),
	Duplicate( 2 );

	public final int code;

	ResultCode( int code )
	{
		this.code = code;
	}

	public static ResultCode[] allValues()
	{
		return new ResultCode[] { Invalid, Success, Duplicate };
	}

	public static ResultCode fromCode( int code )
	{
		if ( code == 1 ) {
			return Success;
		} else if ( code == 2 ) {
			return Duplicate;
		}

		return Invalid;
	}
}
