package evnovik.app;

/**
 * A simorq team's total.
 */
public interface TotalPointApi {
    void setPoint(int point);
}
