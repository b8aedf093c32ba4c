/*
 * Mutable pair of two strings, set by the constructor in first, second order.
 */
package evnovik.app;

public class StringPair {
    public String second;
    public String first;
    public StringPair(String firstStr, String secondStr) {
        first = firstStr;
        second = secondStr;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
