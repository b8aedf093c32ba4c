/*
 * Contract for any receiver of a single byte bid value.
 */
package evnovik.app;

public interface BidTarget {

    void setBid(byte bid);
}
