package evnovik.app;

public class PlanRequestHandler extends BaseHandler<ApiClient> {

    public PlanRequestHandler(ApiClient handler) {
        super(handler);
    }

    @Override
    public void onResponse(String tag, ResponseMap response) {
        int planId = response.getInt("planId");
        String url = response.getString("url");
        deliver(new TaggedHandler(PlanRegistry.fromId(planId), url));
    }
}
