package evnovik.app;

/**
 * The other seats' hands are hidden again.
 */
public class CoverHandsEvent {
}
