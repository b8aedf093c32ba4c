package evnovik.app;

import java.util.HashMap;
import java.util.Map;

/**
 * A game's action table: each action type id names the codec class that reads and applies it.
 */
public class TypeMap<State extends GameData> implements CodecFactory<State> {
    public final Map<Integer, Class<? extends PacketCodec>> types = new HashMap<>();

    public void put(int typeId, Class<? extends PacketCodec> type) {
        types.put(typeId, type);
    }

    @Override
    public PacketCodec create(int typeId, byte[] data) {
        Class<? extends PacketCodec> type = types.get(typeId);
        // An unregistered type id fails at once rather than returning null.
        if (type == null)
            throw new IllegalArgumentException("no codec for action type " + typeId);
        PacketCodec codec;
        try {
            // Each registered class needs a no-argument constructor, or creation fails with
            // IllegalStateException.
            codec = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The codec reads the whole payload before it is handed back.
        codec.read(new DataReader(data));
        return codec;
    }
}
