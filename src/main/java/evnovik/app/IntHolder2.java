package evnovik.app;

public class IntHolder2 {
    public int value;

    public IntHolder2(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
