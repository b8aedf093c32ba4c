/*
 * Immutable set backed by two arrays: elements keeps the members in order for iteration, copying
 * and list views, while table is an open-addressed hash table searched by contains. hash is
 * returned as the hash code without being recomputed, and EMPTY is a shared instance whose arrays
 * are both zero-length.
 */
package evnovik.app;

import java.util.Iterator;

public final class HashedImmutableSet extends BaseImmutableSet {
  public static final Object[] EMPTY_ARRAY = new Object[0];
  public static final HashedImmutableSet EMPTY = new HashedImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
  public final transient Object[] elements;
  /**
   * Masks the mixed hash to a slot, so probing reaches every slot only when the table length is a
   * power of two and mask is one less.
   */
  public final transient int mask;
  public final transient int hash;
  public final transient Object[] table;
  public final transient int size;

  public HashedImmutableSet(Object[] elements, int hash, Object[] table, int mask, int size) {
    this.elements = elements;
    this.hash = hash;
    this.table = table;
    this.mask = mask;
    this.size = size;
  }

  @Override
  public final boolean contains(Object object) {
    Object[] table = this.table;
    if (object != null && table.length != 0) {
      // Linear probing from the mixed hash ends only at a null slot or at a match, so an absent
      // key finds its way out only if table has at least one null entry.
      for (int probe = HashMixer.mix(object.hashCode()); ; probe++) {
        int i = probe & this.mask;
        Object candidate = table[i];
        if (candidate == null) {
          return false;
        }
        if (candidate.equals(object)) {
          return true;
        }
      }
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  @Override
  public final Object[] internalArray() {
    return this.elements;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    // Copies the first size elements into dst at offset and returns the index just past them, so
    // copies can be chained.
    System.arraycopy(this.elements, 0, dst, offset, this.size);
    return offset + this.size;
  }

  @Override
  public final int getOffset() {
    return this.size;
  }

  @Override
  public final boolean isHashed() {
    return true;
  }

  @Override
  public final BaseImmutableList asList() {
    return BaseImmutableList.fromArray(this.elements, this.size);
  }

  @Override
  public final int getStartOffset() {
    return 0;
  }

  @Override
  public final Iterator iterator() {
    return listView().listIterator(0);
  }

  @Override
  public final int size() {
    return this.size;
  }
}
