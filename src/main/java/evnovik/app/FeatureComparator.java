/*
 * Orders Feature objects by name, then by version ascending; the shared INSTANCE holds no state,
 * so one copy serves every caller.
 */
package evnovik.app;

import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.Comparator;

public final class FeatureComparator implements Comparator {
    public static final FeatureComparator INSTANCE = new FeatureComparator();

    /**
     * Both arguments must be Feature instances or the casts throw ClassCastException. Example:
     * ("a", 2) against ("a", 5) returns -1, and against ("a", 2) returns 0.
     */
    @Override
    public final int compare(Object first, Object second) {
        Feature feature = (Feature) first;
        Feature feature2 = (Feature) second;
        Parcelable.Creator<ApiFeatureRequest> creator = ApiFeatureRequest.CREATOR;
        if (!feature.getName().equals(feature2.getName())) {
            return feature.getName().compareTo(feature2.getName());
        }
        long version = feature.getVersion();
        long version2 = feature2.getVersion();
        if (version >= version2) {
            return version == version2 ? 0 : 1;
        }
        return -1;
    }
}
