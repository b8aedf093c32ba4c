package evnovik.app;

public class PlanDetailHandler extends BaseHandler<VipUserManager> {
    public PlanDetailHandler(VipUserManager view) {
        super(view);
    }

    @Override
    public void onResponse(String apiName, ResponseMap result) {
        int planId = result.getInt("planId");
        // The plan is looked up by the id in the response among the plans the server offered.
        dispatch(new OrderDoneEvent(owner.findVariable(planId)));
    }
}
