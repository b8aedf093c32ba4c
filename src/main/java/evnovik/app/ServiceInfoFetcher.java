/*
 * A Service that refuses binding. Its static helper looks up this service's own ServiceInfo from
 * the PackageManager, using flags chosen by SDK level.
 */
package evnovik.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

public final class ServiceInfoFetcher extends Service {
    public static class FlagsHelper {
        public static int getFlags() {
            return 512;
        }
    }

    public static ServiceInfo getServiceInfo2(Context context) throws PackageManager.NameNotFoundException {
        // Below API 24 this is 640; from 24 on, 512 | 0x80 is also 640, so both branches pass the
        // same value.
        int flags = 640;
        if(Build.VERSION.SDK_INT >= 24) {
            flags = FlagsHelper.getFlags() | 0x80;
        }

        return context.getPackageManager().getServiceInfo(new ComponentName(context, ServiceInfoFetcher.class), flags);
    }

    @Override  // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Binding always fails, so clients can't get a binder from this service.
        throw new UnsupportedOperationException();
    }
}
