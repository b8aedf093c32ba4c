/*
 * Replaces every occurrence of one string in another, with an option to ignore case, and compares
 * string regions with the same option. replace$default sets ignoreCase to false when bit 4 of the
 * mask is set and then calls replaceImpl.
 */
package evnovik.app;

public class StringExtensionsKt extends StringOps {
	public static String replace$default(String str, String str2, String str3, boolean z, int i, Object obj) {
		if ((i & 4) != 0) {
			z = false;
		}
		return replaceImpl(str, str2, str3, z);
	}

	public static final boolean regionMatchesImpl(String str, int i, String str2, int i2, int i3, boolean z) {
		KotlinIntrinsics.checkNotNullParameter(str, "<this>");
		KotlinIntrinsics.checkNotNullParameter(str2, "other");
		// The case-sensitive path uses the four-argument regionMatches; the other path passes true
		// as ignoreCase.
		if (!z) {
			return str.regionMatches(i, str2, i2, i3);
		}
		return str.regionMatches(z, i, str2, i2, i3);
	}

	public static final String replaceImpl(String str, String str2, String str3, boolean ignoreCase) {
		KotlinIntrinsics.checkNotNullParameter(str, "<this>");
		KotlinIntrinsics.checkNotNullParameter(str2, "oldValue");
		KotlinIntrinsics.checkNotNullParameter(str3, "newValue");
		int i = 0;
		int index = StringSearch.indexOf(str, str2, 0, ignoreCase);
		// When there is no match, the same string instance is returned.
		if (index < 0) {
			return str;
		}
		int length = str2.length();
		// An empty oldValue still moves one character per step, so replacing "" with "-" in "ab"
		// gives "-a-b-".
		int step = IntRanges.coerceAtLeast(length, 1);
		// The capacity assumes a single match: replacing "ab" by "xyz" in "abab" starts at 4-2+3=5
		// and the builder grows for the second match. A negative sum means int overflow.
		int length2 = (str.length() - length) + str3.length();
		if (length2 < 0) {
			throw new OutOfMemoryError();
		}
		StringBuilder sb = new StringBuilder(length2);
		do {
			sb.append(str, i, index).append(str3);
			i = index + length;
			// Only an empty oldValue can match at the very end of the string, and this stops the
			// loop before a search would start past it.
			if (index >= str.length()) {
				break;
			}
			// The next search starts after the replaced text, so matches never overlap: in "aaa",
			// replacing "aa" with "b" gives "ba".
			index = StringSearch.indexOf(str, str2, index + step, ignoreCase);
		} while (index > 0);
		sb.append(str, i, str.length());
		String sb2 = sb.toString();
		KotlinIntrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
		return sb2;
	}
}
