/*
 * Builds, once when the class loads, two sign-in API definitions, each pairing its name with its
 * own client builder and key, plus the profile and email scopes.
 */
package evnovik.app;

import com.google.android.gms.common.api.Scope;

/**
 * Google sign-in client registrations used by this application.
 */
public final class SignInApis
{
	public static final ApiDefinition.Key clientKey;
	public static final ApiDefinition.Key internalClientKey;
	public static final ApiDefinition.Builder clientBuilder;
	public static final ApiDefinition.Builder internalBuilder;
	public static final Scope profileScope;
	public static final Scope emailScope;
	public static final ApiDefinition signInApi;
	public static final ApiDefinition signInInternalApi;
	
	static {
		clientKey = new ApiDefinition.Key<>();
		internalClientKey = new ApiDefinition.Key<>();
		clientBuilder = new SignInClientBuilder();
		internalBuilder = new ClientBuilder();
		profileScope = new Scope("profile");
		emailScope = new Scope("email");
		// The keys and builders must be assigned above these lines, because the definitions take
		// them as arguments and would otherwise receive null.
		signInApi = new ApiDefinition<>("SignIn.API", SignInApis.clientBuilder, SignInApis.clientKey);
		signInInternalApi = new ApiDefinition<>("SignIn.INTERNAL_API", SignInApis.internalBuilder, SignInApis.internalClientKey);
	}
}
