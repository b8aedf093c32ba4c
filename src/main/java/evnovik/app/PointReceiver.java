/*
 * Receives an integer point value through setPoint.
 */
package evnovik.app;

public interface PointReceiver {
  void setPoint(int point);
}
