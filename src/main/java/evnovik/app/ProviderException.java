/*
 * Unchecked Android runtime exception that carries only an error message.
 */
package evnovik.app;

import android.util.AndroidRuntimeException;

public final class ProviderException extends AndroidRuntimeException {

	public ProviderException(String error) {
		super(error);
	}
}
