/*
 * Calls View's matrix transforms directly. The first time a call throws NoSuchMethodError, that
 * call is switched off through a static flag, and later calls leave the matrix unchanged.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixHelper extends ViewUtilsBase {

    /**
     * The flags are static, so one failure turns the call off for all instances; global and local
     * have separate flags and fail independently.
     */
    public static boolean canUseGlobalMatrix = true;
    public static boolean canUseLocalMatrix = true;

    @Override
    @SuppressLint("NewApi")
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (canUseGlobalMatrix) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                canUseGlobalMatrix = false;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (canUseLocalMatrix) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                canUseLocalMatrix = false;
            }
        }
    }
}
