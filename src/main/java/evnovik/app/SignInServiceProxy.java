/*
 * Client-side binder proxy for the sign-in service. Each call writes the callbacks binder and then
 * the options into a fresh parcel and sends it as a transaction: code 102 for requestSignIn and
 * 103 for requestRevoke.
 */
package evnovik.app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends RemoteProxy implements IInterface {
   public SignInServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
   }

   public final void requestSignIn(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
      Parcel parcel = this.newParcel();
      // Parcels are read back in the order they were written, so the callbacks must stay ahead of
      // the options.
      ParcelWriter.writeInterface(parcel, callbacks);
      ParcelWriter.writeParcelable(parcel, options);
      this.transact(102, parcel);
   }

   public final void requestRevoke(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
      Parcel parcel = this.newParcel();
      ParcelWriter.writeInterface(parcel, callbacks);
      ParcelWriter.writeParcelable(parcel, options);
      this.transact(103, parcel);
   }
}
