package evnovik.app;

import android.os.StrictMode;

public final class StrictModeHelper {
  /** Applies an adjusted VM policy where supported and returns the previous policy. */
  public static StrictMode.VmPolicy applyLenientVmPolicy() {
    // The old policy is returned so the caller can restore it. Where unsupported, nothing changes.
    StrictMode.VmPolicy currentVmPolicy = StrictMode.getVmPolicy();
    if (SdkVersions.supportsVmPolicyUpdate()) {
      StrictMode.setVmPolicy(
          VmPolicyAdjuster.adjust(new StrictMode.VmPolicy.Builder(currentVmPolicy)).build());
    }
    return currentVmPolicy;
  }
}
