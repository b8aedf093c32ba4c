/*
 * A pair with final references whose equals and hashCode depend on both elements, with nulls
 * allowed.
 */
package evnovik.app;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A a, B b) {
        return new Pair2<>(a, b);
    }

    @Override
    public boolean equals(Object obj) {
        // Because of erasure, any Pair2 is compared by its elements, whatever its type arguments.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        if (!Objects2.equal(pair.first, this.first) || !Objects2.equal(pair.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.first;
        int i = 0;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // XOR of both hashes, with null counting as 0. So (a, b) and (b, a) hash alike, and a pair
        // of two equal elements hashes to 0.
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
