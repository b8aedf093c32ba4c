/*
 * Streamable message with no payload: read and write touch no data, and getType always reports 5.
 */
package evnovik.app;

public class EmptyValueMessage implements Streamable {
    @Override // evnovik.app.Streamable
    public void read(DataReader in) {
    }

    @Override // evnovik.app.Streamable
    public void write(ByteWriter out) {
    }

    @Override // evnovik.app.Streamable
    public int getType() {
        return 5;
    }
}
