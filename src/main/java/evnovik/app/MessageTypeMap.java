/*
 * A TypeMap of Message classes in which type id 0 maps to DealMessage.
 */
package evnovik.app;

public  class MessageTypeMap extends TypeMap<Message> {
    public MessageTypeMap() {
        put(0, DealMessage.class);
    }
}
