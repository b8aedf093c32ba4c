/*
 * Reads a little-endian flat buffer table. getRootAs follows the offset stored at the buffer's
 * position to the root table, and getValue, getItem and getCount then read fields by their slot
 * offsets 4 and 6.
 */
package evnovik.app;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatTable extends TableBase {
    public static FlatTable getRootAs(ByteBuffer byteBuffer) { return getRootAs(byteBuffer, new FlatTable()); }
    public static FlatTable getRootAs(ByteBuffer byteBuffer, FlatTable obj) { byteBuffer.order(ByteOrder.LITTLE_ENDIAN); return (obj.wrap(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer)); }
    public FlatTable wrap(int i, ByteBuffer byteBuffer) { init(i, byteBuffer); return this; }
    public void init(int i, ByteBuffer byteBuffer) { reset(i, byteBuffer); }
    /**
     * When offset gives 0, the field is absent and 0 is returned as its default.
     */
    public int getValue() { int o = offset(4); return o != 0 ? buffer.getInt(o + tablePosition) : 0; }
    /**
     * Elements are 4-byte offsets, so item i follows the offset at vector start plus i * 4; the
     * caller's obj is reused, not allocated.
     */
    public FlatEntry getItem(FlatEntry obj, int i) { int o = offset(6); return o != 0 ? obj.wrap(indirect(vector(o) + i * 4), buffer) : null; }
    public int getCount() { int o = offset(6); return o != 0 ? vectorLength(o) : 0; }
}
