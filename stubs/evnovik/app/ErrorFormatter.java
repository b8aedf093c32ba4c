// Stand-in for the SmartFox client's SFSErrorCodes: the text of an error code the server sent, with
// the server's parameters.
package evnovik.app;

import java.util.Arrays;

public class ErrorFormatter {
    public static String format(short code, Object[] params) {
        return "Error " + code + (params.length > 0 ? " " + Arrays.toString(params) : "");
    }
}
