/*
 * LiveData subclass whose l and n overrides are public and simply forward to super.
 */
package evnovik.app;

import androidx.lifecycle.LiveData;

public class MutableLiveValue<T> extends LiveData<T> {

    @Override
    public void l(T value) {
        super.l(value);
    }

    @Override
    public void n(T value) {
        super.n(value);
    }
}
