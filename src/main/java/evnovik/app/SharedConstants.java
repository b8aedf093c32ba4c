/*
 * Declares no constants or other members; the class body is empty.
 */
package evnovik.app;

public class SharedConstants {
}
