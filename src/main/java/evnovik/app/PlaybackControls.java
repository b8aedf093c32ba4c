/*
 * Declares the commands a media player accepts, from transport control and seeking to speed,
 * repeat and shuffle settings; the int parameters carry no names, so implementations fix their
 * meaning.
 */
package evnovik.app;

public interface PlaybackControls
{
    void seekTo(final int p0);
    
    void setPlaying(final int p0, final boolean p1);
    
    void setRepeatMode(final int p0);
    
    void prepare();
    
    void setShuffleMode(final int p0);
    
    void play();
    
    void stop();
    
    void setRange(final int p0, final int p1);
    
    void setSpeed(final int p0);
    
    void reset();
    
    void setSource(final Object p0);
    
    void setBuffer(final int p0, final int p1);
    
    void next();
    
    void pause();
}
