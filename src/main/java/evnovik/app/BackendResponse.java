/*
 * Immutable value pairing a response status, which may not be null, with the number of
 * milliseconds to wait before the next request. Equality, hashing and text form are all built from
 * those two values.
 */
package evnovik.app;

public final class BackendResponse extends AbstractBackendResponse {

    public final AbstractBackendResponse.Status status;
    public final long nextRequestWaitMillis;

    public BackendResponse(AbstractBackendResponse.Status status, long nextRequestWaitMillis) {
        // The null check comes first so that equals, hashCode and toString can call methods on
        // status without checking it.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public AbstractBackendResponse.Status getStatus() {
        return status;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AbstractBackendResponse can match, because the comparison goes through its getters,
        // so another subclass with the same status and wait counts as equal.
        if (o instanceof AbstractBackendResponse) {
            AbstractBackendResponse that = (AbstractBackendResponse) o;
            return this.status.equals(that.getStatus())
                    && this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.status.hashCode();
        h$ *= 1000003;
        // The long wait is folded to 32 bits by XOR-ing its high half onto its low half; for a
        // wait of 5 the high half is zero, so 5 is mixed in.
        h$ ^= (this.nextRequestWaitMillis >>> 32) ^ this.nextRequestWaitMillis;
        return h$;
    }

    @Override
    public String toString() {
        return "BackendResponse{"
                + "status=" + status
                + ", "
                + "nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }

}
