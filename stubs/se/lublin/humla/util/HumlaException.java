// Stand-in for Humla's HumlaException: why a voice connection ended.
package se.lublin.humla.util;

public class HumlaException extends Exception {
    public HumlaException(String message) {
        super(message);
    }
}
