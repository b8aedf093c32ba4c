/*
 * ChairUpdateEvent subtype that adds nothing and passes its TaggedValue request straight to the
 * superclass.
 */
package evnovik.app;

public class BufferedTask extends ChairUpdateEvent {

    public BufferedTask(TaggedValue request) {
        super(request);
    }
}
