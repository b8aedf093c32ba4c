// Stand-in for the vanniktech emoji provider (the emoji set and its images): no emoji images here, so its
// categories are empty and the keyboard's own characters show.
package evnovik.app;

public class GlobalHandler {
}
