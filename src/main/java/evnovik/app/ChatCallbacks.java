/*
 * Declares three no-argument callbacks: refresh, dismiss and reset.
 */
package evnovik.app;

public interface ChatCallbacks
{
    void refresh();
    void dismiss();
    void reset();
}
