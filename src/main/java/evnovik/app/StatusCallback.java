/*
 * Handles a response by turning its "status" string into a ModeSetting and applying it to the
 * owning ModeBridge.
 */
package evnovik.app;

public class StatusCallback extends BaseHandler<ModeBridge> {

	public StatusCallback(ModeBridge callback) {
		super(callback);
	}

	@Override
	public void onResponse(String name, ResponseMap props) {
		ModeSetting mode = ModeSetting.fromStatus(props.getString("status"));
		owner.setMode(mode);
	}

}
