/*
 * Receives an integer point value through setPoint.
 */
package evnovik.app;

public interface PointListener {
  void setPoint(int ii);
}
