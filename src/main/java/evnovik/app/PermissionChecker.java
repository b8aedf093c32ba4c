package evnovik.app;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks a permission together with its app op. Results: 0 granted, -1 permission denied, -2 app
 * op not allowed.
 */
public final class PermissionChecker {

  /**
   * Checks whether the given pid and uid hold {@code permission}, and whether its app op is allowed
   * for {@code packageName} (the uid's first package when null).
   */
  public static int checkPermissionForPackage(
      Context context,
      String permission,
      int pid,
      int uid,
      String packageName) {
    int result = context.checkPermission(permission, pid, uid);
    // A denied permission returns -1 before any app op is looked at.
    if (result == PackageManager.PERMISSION_DENIED) {
      return -1;
    }
    String op = AppOpsHelper.toOpString(permission);
    // Permissions with no app op count as granted once the permission check passes.
    if (op == null) {
      return 0;
    }
    if (packageName == null) {
      String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
      // A uid with no packages returns -1, the same result as a denied permission.
      if (packageNames == null || packageNames.length <= 0) {
        return -1;
      }
      // For a uid shared by several packages, only the first package is checked.
      packageName = packageNames[0];
    }
    int callerUid = android.os.Process.myUid();
    String packageName1 = context.getPackageName();
    // The uid-aware check is used only when uid and package are this process's own. Otherwise the
    // op is checked by package alone.
    int mode =
        (callerUid == uid) && Objects2.equal(packageName1, packageName)
            ? AppOpsHelper.checkOp(context, uid, op, packageName)
            : AppOpsHelper.checkAppOp(context, op, packageName);
    if (mode == AppOpsManager.MODE_ALLOWED) {
      return 0;
    }
    // Every mode other than MODE_ALLOWED returns -2.
    return -2;
  }

  /** Checks {@code permission} for this process and its own package. */
  public static int checkPermission(Context context, String permission) {
    return checkPermissionForPackage(
        context,
        permission,
        android.os.Process.myPid(),
        android.os.Process.myUid(),
        context.getPackageName());
  }
}
