/*
 * Exception that carries a map from API keys to connection results. Its message lists each API
 * name with its result, joined by "; ". A flag picks the opening sentence: it stays true only
 * while M() returns false for every result, and then the message says none of the APIs are
 * available.
 */
package evnovik.app;

import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Set;

public class AvailabilityException extends Exception {
    public final ArrayMap connectionResults;

    public AvailabilityException(ArrayMap simpleArrayMap) {
        this.connectionResults = simpleArrayMap;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        ArrayList arrayList = new ArrayList();
        boolean z = true;
        // An empty map leaves z true, so the message becomes the "None of the queried APIs"
        // sentence followed by an empty list.
        for (ApiKey apiKey : (Set<ApiKey>) this.connectionResults.keySet()) {
            ConnectionResult result = ConnectionResultUtils.checkNotNull((ConnectionResult) this.connectionResults.get(apiKey));
            z &= !result.M();
            arrayList.add(apiKey.getApiName() + ": " + result);
        }
        StringBuilder sb = new StringBuilder();
        if (z) {
            sb.append("None of the queried APIs are available. ");
        } else {
            sb.append("Some of the queried APIs are unavailable. ");
        }
        sb.append(TextUtils.join("; ", arrayList));
        return sb.toString();
    }
}
