/*
 * Names two layout zones, BODY and INNER.
 */
package evnovik.app;

public enum LayoutZone {
    BODY,
    INNER
}
