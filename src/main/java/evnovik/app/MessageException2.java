/*
 * Final subclass of MessageException that only passes its message to the superclass.
 */
package evnovik.app;

public final class MessageException2 extends MessageException {

    public MessageException2(String s) {
        super(s);
    }
}
