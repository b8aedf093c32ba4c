/*
 * Result contract for asking for several permissions at once, turning the returned intent into a
 * map from permission name to granted flag. createIntent delegates to Companion, which builds a
 * request intent carrying the permission array. getSynchronousResult answers without launching
 * when the request is empty or every permission is already held. Otherwise it returns null, and
 * parseResult later reads the names and grant codes from the returned intent.
 */
package evnovik.app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestPermissions extends ResultContract<String[], Map<String, Boolean>> {
    public static final ImplicitConstructorsStub Companion = new ImplicitConstructorsStub(null);

    @Override
    public Intent createIntent(Context context, String[] input) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(input, "input");
        return Companion.createIntent(input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other result code, such as a cancellation, yields an empty
        // map.
        if (resultCode != -1) {
            return MapUtils.emptyMap();
        }
        if (intent == null) {
            return MapUtils.emptyMap();
        }

        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both arrays are needed; if either extra is missing, the result is an empty map.
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapUtils.emptyMap();
        }
        Collection<Boolean> granted = new ArrayList<>(intArrayExtra.length);
        for (int result : intArrayExtra) {
            // 0 is PackageManager.PERMISSION_GRANTED, so each flag is true only for a granted
            // permission.
            granted.add(result == 0);
        }

        // Pairs names with flags by position, e.g. names [CAMERA, RECORD_AUDIO] with results [0,
        // -1] give CAMERA true and RECORD_AUDIO false.
        return MapUtils.toMap(CollectionUtils.zip(ArrayUtils.asList(stringArrayExtra), granted));
    }

    @Override
    public ResultContract.SyncResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(input, "input");
        // An empty request is answered at once with an empty map.
        if (input.length == 0) {
            return new ResultContract.SyncResult<>(MapUtils.emptyMap());
        }
        for (String p : input) {
            // A single permission not yet granted means no immediate answer, so null is returned.
            if (ContextChecks.checkSelfPermission(context, p) != 0) {
                return null;
            }
        }

        // Sizes the map from MapSizing.capacityFor of the input count, but never below 16.
        int capacity = RangeUtils.atLeast(MapSizing.capacityFor(input.length), 16);
        Map<String, Boolean> destination = new LinkedHashMap<>(capacity);
        // Every permission is already held at this point, so each maps to true in request order; a
        // repeated name keeps one entry.
        for (String p : input) {
            Pair<String, Boolean> pair = Tuples.pairOf(p, Boolean.TRUE);
            destination.put(pair.getFirstValue(), pair.getSecondValue());
        }

        return new ResultContract.SyncResult<>(destination);
    }

    public static final class ImplicitConstructorsStub {
        public final Intent createIntent(String[] input) {
            KotlinIntrinsics.checkNotNullParameter(input, "input");
            // Stores the permission array under the same extra key that parseResult reads back.
            Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            KotlinIntrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
            return intent;
        }

        public ImplicitConstructorsStub() {
        }

        public ImplicitConstructorsStub(ConstructorMarker marker) {
            this();
        }
    }
}
