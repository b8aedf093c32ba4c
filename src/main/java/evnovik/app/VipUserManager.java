/*
 * Keeps VIP and plan state for the signed-in user on a SmartFox channel. The constructor builds a
 * ModeBridge and registers handlers for user-variable updates and for the "39" extension commands.
 * The query methods read user variables, and the order methods send extension requests through the
 * account.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class VipUserManager extends ChannelBase implements VipManager, PaymentService {
    public final SessionApi manager;
    public boolean vipActive = true;
    public final List<Plan> variables = new ArrayList<>();
    public VipUserManager(SmartFox instance, Config proxy, ResultDispatcher eventBus) {
        super(instance, proxy, eventBus);
        manager = new ModeBridge(instance, proxy, eventBus);
        registerListeners();
    }

    @Override
    public SessionApi getManager() {
        return manager;
    }

    @Override
    public boolean isVipActive() {
        return vipActive && getVipTime() < System.currentTimeMillis();
    }

    @Override
    public long getVipTime() {
        // Returns the "viptime" user variable as a double truncated to a long, or 0 when there is
        // no user or no such variable.
        if(account.getUser() != null &&account.getUser().hasVariable("viptime")){
            return account.getUser().getVariable("viptime").getDoubleValue().longValue();
        }
        return 0;
    }

    @Override
    public List<Plan> getVariables() {
        return variables;
    }

    @Override
    public boolean isVipPurchased() {
        // Uses the same guards as getVipTime: no user, or no "vipB" variable, reads as false.
        return account.getUser()!=null&&account.getUser().hasVariable("vipB")&& account.getUser().getVariable("vipB").getBoolValue();
    }

    @Override
    public void syncVipStatus(boolean status) {
        final Params params = new Params();
        params.putBoolean("status", status);
        account.send(new ExtensionRequest("39.vipBS", params));
    }

    public Plan findVariable(int id)
    {
        // Linear scan that returns the first plan with the given id, or null when none matches.
        for(Plan v : variables)
        {
            if(v.getId()==id)
            {
                return v;
            }
        }
        return null;
    }
    public List<Plan>getVariableList()
    {
        return variables;
    }
    public final void registerListeners() {

        // One handler for user-variable updates, then six "39" command handlers, each given this
        // manager as owner. This runs once from the constructor, after manager is set.
        config
                .on("userVariablesUpdate",new UserVariablesUpdateHandler(this))
                .register("39", "44", new Command44Handler(this)).register("39", "42", new PlanRequestHandler(this)).register("39","43",new PlanDetailHandler(this))
                .register("39", "vip-active", new VipActiveHandler(this)).register("39","40",new SessionHandler(this)).register("39","ocge",new OcgeEventHandler(this));

    }

    public void setVipActive(boolean status) {
        this.vipActive = status;
    }

    @Override
    public List<Plan> getPlans() {
        return variables;
    }

    /** Orders the plan of a store product id to pay in the browser. */
    @Override
    public void placeOrder(String productId) {
        // Every plan whose product id matches is selected, so duplicate matches send one request
        // each and no match sends nothing. A plan with a null product id would throw here.
        for (Plan plan : variables) {
            if (plan.getProductId().equals(productId)) selectPlan(plan.getId());
        }
    }

    @Override
    public void selectPlan(int code) {
        Params p = new Params();
        p.putInt("planId",code);
        // The plan id is sent as "planId" in a "39.41" extension request.
        account.send(new ExtensionRequest("39.41",p));
    }
}
