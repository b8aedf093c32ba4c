package evnovik.app;

import java.util.List;

/**
 * Dispatches post-event updates for profile changes.
 */
public class UserProfileUpdater extends BaseHandler<ApiSession> {
	public PointList points;

    /**
     * Creates a post-event profile updater.
     *
     * @param eventBus event broker.
     * @param points   point definitions for point-change events.
     */
	public UserProfileUpdater(ApiSession eventBus, PointList points) {
        super(eventBus);
		this.points = points;
	}
	
	/**
     * Posts profile-specific events for changed profile fields.
     *
     * @param data data-changed event context.
     */
	@Override
	public void onDataChanged(EventContext data) {
		// Only the local user's own profile produces events; changes to other users' profiles are
		// ignored entirely.
		UserProfile profile = (UserProfile)data.getArguments().get("user");
		if (!profile.isSelf()) {
			return;
		}
		List<String> changed = (List<String>)data.getArguments().get("changedVars");
		if (changed.contains("photo")) {
			post(new MyImageEvent(profile.getVariable("photo").getStringValue()));
		}
		if (changed.contains("name")) {
			post(new MyNicknameEvent(profile.getVariable("name").getStringValue()));
		}
		if (changed.contains("mobile")) {
			post(new MobileChangedEvent(profile.getVariable("mobile").getStringValue()));
		}
		// Point variables are named "point" plus the item label, so each configured point item is
		// checked against the changed list separately.
		for (CommandSpec point : this.points) {
			if (changed.contains("point" + point.getLabel())) {
				int ptVal = profile.getVariable("point" + point.getLabel()).getIntValue();
				post(new PointChangedEvent(point, ptVal));
			}
		}
	}
}
