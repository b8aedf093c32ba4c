// Stand-in for skydoves PowerMenu's MenuAnimation: how a menu shows up.
package evnovik.app;

public enum MenuAnimation {
    /**
     * PowerMenu has more animations; only FADE exists here.
     */
    FADE
}
