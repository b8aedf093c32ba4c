package evnovik.app;

/**
 * The cards of the pictures game were dealt anew.
 */
public class PicturesLoadedEvent {
}
