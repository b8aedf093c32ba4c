/*
 * Immutable pair of two values that compares and hashes by both of them. component1 and getFirst
 * return the same field, as do component2 and getSecond.
 */
package evnovik.app;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // Pairs are equal only when both the first values and the second values match.
        if (!KotlinIntrinsics.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        A first = this.first;
        int secondHash = 0;
        // A null member counts as 0, so the hash is hash(first)*31 + hash(second). For example,
        // first 2 and second 5 give 2*31+5 = 67.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return result + secondHash;
    }

    @Override // java.lang.Object
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
