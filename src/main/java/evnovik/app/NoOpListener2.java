package evnovik.app;

/**
 * Streamable with type id 5 that reads and writes no payload.
 */
public class NoOpListener2 implements Streamable {
    @Override // evnovik.app.Streamable
    public void readFrom(DataReader in) {
    }

    @Override // evnovik.app.Streamable
    public void writeTo(DataWriter2 out) {
    }

    @Override // evnovik.app.Streamable
    public int getTypeId() {
        return 5;
    }
}
