/*
 * A listener that receives updated local account information.
 */
package evnovik.app;

public interface EventSubscriber extends BaseListener {

    void onUpdate(LocalAccountInfo localAccountInfo);
}
