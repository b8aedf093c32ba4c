/*
 * Four directions, each with an int code that differs from its ordinal (Left is 3, Up is 2); all
 * returns them in declaration order.
 */
package evnovik.app;

public enum Direction {

    Right(1), Left(3), Up(2), None(0);

    public int code;

    Direction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static Direction[] all() {
        return new Direction[]{Right, Left, Up, None};
    }

}
