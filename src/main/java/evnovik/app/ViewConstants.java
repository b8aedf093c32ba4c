/*
 * Empty class with no members.
 */
package evnovik.app;

public class ViewConstants {
}
