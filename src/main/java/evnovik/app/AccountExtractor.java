/*
 * Converter that casts each ApiResult to SignInResult and returns its account; the api argument is
 * ignored.
 */
package evnovik.app;

public final class AccountExtractor implements PendingResults.Converter {
	public AccountExtractor(SignInApi api) {}

	@Override // evnovik.app.PendingResults.Converter
	public final Object convert(ApiResult result) {
		// Any result that is not a SignInResult throws ClassCastException here.
		return ((SignInResult) result).getAccount();
	}
}
