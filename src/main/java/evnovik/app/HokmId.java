package evnovik.app;

public final class HokmId {
    /**
     * Suit buttons, the other-modes button, the total, and seven set-point views.
     */
    public static final int heartButton = R.id.heartButton;
    public static final int spadeButton = R.id.spadeButton;
    public static final int diamondButton = R.id.diamondButton;
    public static final int clubButton = R.id.clubButton;
    public static final int hokmOptionsButton = R.id.hokmOptionsButton;
    public static final int totalPoint = R.id.totalPoint;
    public static final int setPoint1 = R.id.setPoint1;
    public static final int setPoint2 = R.id.setPoint2;
    public static final int setPoint3 = R.id.setPoint3;
    public static final int setPoint4 = R.id.setPoint4;
    public static final int setPoint5 = R.id.setPoint5;
    public static final int setPoint6 = R.id.setPoint6;
    public static final int setPoint7 = R.id.setPoint7;
}
