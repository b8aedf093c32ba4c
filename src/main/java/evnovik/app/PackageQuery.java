/*
 * Wraps lookups on the Context's PackageManager; the three package queries throw
 * NameNotFoundException for an unknown package name. isPackageOpAllowed asks
 * AppOpsManager.checkPackage whether the uid owns the package, and turns the SecurityException
 * that checkPackage throws on a mismatch into false. A null AppOpsManager is not caught: it raises
 * a NullPointerException carrying a message. getApplicationLabel2 first fetches the
 * ApplicationInfo with flags 0, then resolves the label from it.
 */
package evnovik.app;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageQuery
{
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = this.context
            .getPackageManager()
            .getApplicationInfo(packageName, 0);
        return this.context.getPackageManager().getApplicationLabel(info);
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isPackageOpAllowed(int uid, String packageName) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } else {
                appOpsManager.checkPackage(uid, packageName);
                return true;
            }
        } catch (SecurityException e) {
            return false;
        }
    }
}
