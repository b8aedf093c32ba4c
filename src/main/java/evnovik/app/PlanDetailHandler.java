package evnovik.app;

public class PlanDetailHandler extends BaseHandler<PlanDetailView> {
    public PlanDetailHandler(PlanDetailView view) {
        super(view);
    }

    @Override
    public void onResult(String apiName, ResponseMap result) {
        int planId = result.getInt("planId");
        // The plan is looked up by the id in the response, so an unknown id reaches the event as
        // whatever Plans.byId returns for it.
        post(new OrderDoneEvent(Plans.byId(planId)));
    }
}
