/*
 * Holds integer layout identifier constants: four fixed numbers plus one taken from the generated
 * R layout class.
 */
package evnovik.app;

public final class ShelemLayoutIds {
    public static final int ID_ONE = 2131558790;
    public static final int ID_TWO = 2131558791;
    public static final int ID_THREE = 2131558792;
    public static final int ID_FOUR = 2131558793;
    public static final int THREE_WAY_TOGGLE = R.layout.three_way_toggle;
}
