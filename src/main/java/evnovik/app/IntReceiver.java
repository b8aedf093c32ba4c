/*
 * Accepts four integer edge values, start, end, top and bottom, each through its own setter.
 */
package evnovik.app;

public interface IntReceiver {

    public void setStart(int start);

    public void setEnd(int end);

    public void setTop(int start);

    public void setBottom(int end);
}
