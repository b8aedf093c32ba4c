package evnovik.app;

import java.util.List;

/**
 * The user's VIP state as the server keeps it (VIP time, the VIP badge), the plans on offer and ordering one.
 */
public interface VipManager {
    SessionApi getManager();

    boolean isVipActive();

    long getVipTime();

    List<Plan> getVariables();

    boolean isVipPurchased();

    void syncVipStatus(boolean status);

    void selectPlan(int code);
}
