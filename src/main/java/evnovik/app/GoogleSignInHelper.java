/*
 * Keeps one process-wide helper that mirrors the signed-in account and options held by
 * SignInCache. The constructor loads both saved values; signOut and saveAccount update the cache
 * first and then the in-memory fields, under the instance lock. Creation goes through the
 * class-locked static methods, and only the context passed on the first call is used.
 */
package evnovik.app;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInHelper
{
  public static GoogleSignInHelper instance;
  public GoogleSignInAccount account;
  public GoogleSignInOptions signInOptions;
  public final SignInCache signInClient;
  
  public GoogleSignInHelper(Context paramContext)
  {
    this.signInClient = SignInCache.getInstance(paramContext);
    this.account = this.signInClient.getSavedAccount();
    this.signInOptions = this.signInClient.getSavedOptions();
  }
  
  public static synchronized GoogleSignInHelper getInstance(Context paramContext)
  {
    // Passing the application context keeps the singleton from holding a shorter-lived context
    // such as an Activity.
    return getOrCreateInstance(paramContext.getApplicationContext());
  }
  
  public static synchronized GoogleSignInHelper getOrCreateInstance(Context paramContext)
  {
    if (instance != null) {
      return instance;
    }
    instance = new GoogleSignInHelper(paramContext);
    return instance;
  }
  
  public final synchronized void signOut()
  {
    this.signInClient.clear();
    this.account = null;
    this.signInOptions = null;
  }
  
  public final synchronized void saveAccount(GoogleSignInOptions paramGoogleSignInOptions, GoogleSignInAccount paramGoogleSignInAccount)
  {
    // The cache call takes account first, then options, the reverse of this method's parameters.
    this.signInClient.saveSignIn(paramGoogleSignInAccount, paramGoogleSignInOptions);
    this.account = paramGoogleSignInAccount;
    this.signInOptions = paramGoogleSignInOptions;
  }
}
