// Stand-in for androidx.fragment.app.Fragment, handing on to the platform fragment; registered activity results
// (registerForActivityResult) reach their callbacks through onActivityResult.
package androidx.fragment.app;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import evnovik.app.MediaPickRequest;
import evnovik.app.MediaPickerContract;
import evnovik.app.ResultLauncher;

public class Fragment extends android.app.Fragment {
    private final Map<Integer, Consumer<Intent>> resultCallbacks = new HashMap<>();
    private final Map<Integer, Integer> resultCodes = new HashMap<>();

    /** registerForActivityResult: the launcher starts the contract's activity, and its result reaches the callback. */
    public ResultLauncher<MediaPickRequest> registerForActivityResult(MediaPickerContract contract, Consumer<android.net.Uri> callback) {
        int requestCode = 0x4000 + resultCallbacks.size();
        resultCallbacks.put(requestCode, data -> callback.accept(contract.parseResult(resultCodes.get(requestCode), data)));
        return input -> startActivityForResult(contract.createIntent(getContext(), input), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Consumer<Intent> callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            resultCodes.put(requestCode, resultCode);
            callback.accept(data);
        }
    }

    public FragmentManager getParentFragmentManager() {
        // A detached fragment gets a manager over null here; Fragment throws IllegalStateException
        // instead.
        return new FragmentManager(getFragmentManager());
    }
}
