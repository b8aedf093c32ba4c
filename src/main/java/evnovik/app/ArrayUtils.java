/*
 * A larger newSize yields a new null-filled array of src's component type; otherwise src returns
 * with slot newSize nulled.
 */
package evnovik.app;

import java.lang.reflect.Array;

public class ArrayUtils {

    public static <T> T[] resize(T[] src, int newSize){
        if (src.length < newSize) {
            return (T[]) Array.newInstance(src.getClass().getComponentType(), newSize);
        }
        if (src.length > newSize) {
            src[newSize] = null;
        }
        return src;
    }

}
