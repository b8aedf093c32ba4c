/*
 * Handler that passes 26 to its base and does nothing on begin or end.
 */
package evnovik.app;

public class OpcodeHandler extends BaseOpcodeHandler {
    @Override
    public void onBegin(Connection2 conn) {
    }

    @Override
    public void onEnd(Connection2 conn) {
    }

    public OpcodeHandler() {
        super(26);
    }
}
