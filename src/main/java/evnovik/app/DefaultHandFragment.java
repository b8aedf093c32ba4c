/*
 * Subclasses BaseHandFragment without adding or overriding any members.
 */
package evnovik.app;

public class DefaultHandFragment extends BaseHandFragment { }
