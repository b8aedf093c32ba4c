/*
 * Cache whose values are held through soft references, which the garbage collector may clear when
 * memory runs low.
 */
package evnovik.app;

import java.lang.ref.SoftReference;

public class SoftValueMap<K, V> extends ReferenceCache<K, V, SoftReference<V>> {
	@Override
	public SoftReference<V> createReference(V value) {
		return new SoftReference<>(value);
	}
}
