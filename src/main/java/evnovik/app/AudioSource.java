/*
 * Combines the Emitter and Sink roles and narrows getEventLoop to an EventLoop.
 */
package evnovik.app;

public interface AudioSource
        extends
            Emitter, Sink
{
    @Override
    EventLoop getEventLoop();
}
