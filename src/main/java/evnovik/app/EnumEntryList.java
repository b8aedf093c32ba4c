/*
 * Wraps an enum's entries array in an ArrayEnumEntries collection after checking that the array is
 * not null.
 */
package evnovik.app;

public final class EnumEntryList {
    public static final <E extends Enum<E>> EnumEntryCollection<E> enumEntriesOf(E[] array) {
        KotlinIntrinsics.checkNotNullParameter(array, "entries");
        return new ArrayEnumEntries<>(array);
    }
}
