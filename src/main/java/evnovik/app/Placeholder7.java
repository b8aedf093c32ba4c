/*
 * A class with no members beyond the implicit default constructor.
 */
package evnovik.app;

public class Placeholder7 {
}
