/*
 * BufferRecord subclass that only forwards its RecordHolder to the superclass.
 */
package evnovik.app;

public class DataItemBase extends BufferRecord {
    public DataItemBase(RecordHolder dataHolder) {
        super(dataHolder);
    }
}
