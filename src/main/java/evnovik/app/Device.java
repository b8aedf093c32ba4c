package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A message of the game's server to this client (the detective's answer, …): its type, which the
 * screen's MessageHandlerRegistry maps to the handler that shows it, and its typed values.
 */
public class Device {
    public final int type;
    /**
     * Starts empty and is filled by callers after construction.
     */
    public final List<Streamable> values = new ArrayList<>();

    public Device(int type) {
        // The screen's MessageHandlerRegistry uses this type to choose the handler.
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public List<Streamable> getValues() {
        return values;
    }
}
