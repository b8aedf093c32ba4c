/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to 2.
 */
package evnovik.app;

public class Constants5 {

    public static final int DEFAULT_VALUE = 2;

}
