/*
 * Callback interface that receives a new integer set point value.
 */
package evnovik.app;

public interface SetPointListener {
    void setSetPoint(int newPoint);
}
