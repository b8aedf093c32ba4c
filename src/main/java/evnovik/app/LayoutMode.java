package evnovik.app;

/** The orientation a game's screen wants. */
public enum LayoutMode {
    /**
     * Any leaves the orientation free.
     */
    Any, Portrait, Landscape
}
