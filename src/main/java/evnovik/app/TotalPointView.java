package evnovik.app;

/**
 * Shows a team's count of sets won.
 */
public interface TotalPointView {
    void setTotalPoint(int totalPoint);
}
