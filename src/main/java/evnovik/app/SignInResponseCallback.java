/*
 * Binder-capable callback interface through which a zak response is delivered to its receiver.
 */
package evnovik.app;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInResponseCallback
        extends IInterface
{
    void deliverResponse(zak response);
}
