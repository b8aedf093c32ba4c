/*
 * Static pool that hands out and takes back ByteSegment objects; head and byteCount are shared and
 * only changed under the class lock.
 */
package evnovik.app;

// Keeps a bounded linked list of spare 8192-byte segments for reuse.
public final class SegmentPool {
    public static ByteSegment head;
    public static long byteCount = 0;
    /**
     * At 8192 bytes per segment, the pool holds at most 8 segments.
     */
    public static final int BYTE_COUNT_MAX_SIZE = 65536;

    public static ByteSegment take() {
        synchronized (SegmentPool.class) {
            ByteSegment byteSegment = head;
            if (byteSegment != null) {
                head = byteSegment.next;
                byteSegment.next = null;
                byteCount -= 8192;
                return byteSegment;
            }
            // An empty pool allocates a fresh segment, so take never returns null.
            return new ByteSegment();
        }
    }

    public static void recycle(ByteSegment byteSegment) {
        // A segment still linked to others is rejected with IllegalArgumentException.
        if (byteSegment.next != null || byteSegment.prev != null) {
            throw new IllegalArgumentException();
        }
        // Shared segments are never pooled.
        if (byteSegment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            long j = byteCount;
            // When the pool is full, the segment is not kept and is left for garbage collection.
            if (j + 8192 > BYTE_COUNT_MAX_SIZE) {
                return;
            }
            byteCount = j + 8192;
            byteSegment.next = head;
            byteSegment.pos = 0;
            byteSegment.limit = 0;
            head = byteSegment;
        }
    }
}
