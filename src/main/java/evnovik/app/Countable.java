/*
 * Single-method interface for objects that report a count through getCount.
 */
package evnovik.app;

public
interface Countable {
    int getCount();
}
