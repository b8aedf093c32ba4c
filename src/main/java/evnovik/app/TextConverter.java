/*
 * Static shortcuts over one shared, replaceable TextCodec: convertToRaw calls decode, and
 * convertToDisplay calls encode.
 */
package evnovik.app;

public class TextConverter {

    public static TextCodec converter = new TextCodecImpl();

    public static String convertToRaw(String input) {
        return converter.decode(input);
    }

    public static String convertToDisplay(String input) {
        return converter.encode(input);
    }

}
