package evnovik.app;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds integer values and weak references grouped by integer key.
 */
public class ReferenceRegistry {

    public SparseIntArray values = new SparseIntArray();
    /**
     * Weak references let stored objects be garbage collected while registered.
     */
    public HashMap<Integer, HashSet<WeakReference<Object>>> references = new HashMap<>();

}
