/*
 * Pair of string transforms, encode and decode, each taking and returning one String.
 */
package evnovik.app;

public interface TextCodec {
    String encode(String str);

    String decode(String str);
}
