/*
 * Controller contract for loading a card queue, checking its state, and playing it.
 */
package evnovik.app;

public interface HokmControls extends Controller {

    void setQueue(Card[] queue);

    boolean isReady();

    boolean hasNext();

    boolean isEmpty();

    void clearQueue();

    void play();
}
