/*
 * A subclass of TextAppender that adds no members of its own.
 */
package evnovik.app;

public class DefaultConfig extends TextAppender {
}
