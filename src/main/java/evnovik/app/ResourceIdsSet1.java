/*
 * Holds two int identifier constants as literal values.
 */
package evnovik.app;

public final class ResourceIdsSet1 {

    public static final int FIRST_ID = 2131558752;

    public static final int SECOND_ID = 2131558755;
}
