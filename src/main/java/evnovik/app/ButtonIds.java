/*
 * Holds integer identifier constants for an OK and a Cancel button.
 */
package evnovik.app;

public final class ButtonIds {
    public static final int BUTTON_OK = 2131558724;
    public static final int BUTTON_CANCEL = 2131558729;
}
