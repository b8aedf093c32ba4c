package evnovik.app;

public class StatusCallback extends BaseHandler<ModeBridge> {

	public StatusCallback(ModeBridge callback) {
		super(callback);
	}

	@Override
	public void onStatus(String name, ResponseMap props) {
		StatusMode mode = StatusMode.fromStatus(props.getString("status"));
		callback.setMode(mode);
	}

}
