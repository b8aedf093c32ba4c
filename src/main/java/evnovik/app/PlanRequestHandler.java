/*
 * Reads planId and url from a response, looks the plan up on the owner and dispatches a
 * TaggedHandler holding the result and url.
 */
package evnovik.app;

public class PlanRequestHandler extends BaseHandler<VipUserManager> {

    public PlanRequestHandler(VipUserManager handler) {
        super(handler);
    }

    @Override
    public void onResponse(String tag, ResponseMap response) {
        int planId = response.getInt("planId");
        String url = response.getString("url");
        dispatch(new TaggedHandler(owner.findVariable(planId), url));
    }
}
