/*
 * Declares holding a number, resetting, submitting with a method, and setting a channel.
 */
package evnovik.app;

public interface JoinController {
    void setNumber(String number);
    String getNumber();
    void reset();
    void submit(String id, JoinMethod method);
    void setChannel(String id);
}
