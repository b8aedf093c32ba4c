package evnovik.app;

/**
 * Declares no members.
 */
public class EmptyMarker  {}
