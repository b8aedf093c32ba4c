package evnovik.app;

import java.util.List;

/**
 * Dispatches post-event updates for profile changes.
 */
public class UserProfileUpdater extends BaseHandler<AppServices> {
	public PointList points;

    /**
     * Creates a post-event profile updater.
     *
     * @param eventBus event broker.
     * @param points   point definitions for point-change events.
     */
	public UserProfileUpdater(AppServices eventBus, PointList points) {
        super(eventBus);
		this.points = points;
	}
	
	/**
     * Posts profile-specific events for changed profile fields.
     *
     * @param data data-changed event context.
     */
	@Override
	public void onEvent(EventContext data) {
		// Only the local user's own profile produces events; changes to other users' profiles are
		// ignored entirely.
		UserProfile profile = (UserProfile)data.getParams().get("user");
		if (!profile.isSelf()) {
			return;
		}
		List<String> changed = (List<String>)data.getParams().get("changedVars");
		if (changed.contains("photo")) {
			dispatch(new MyImageEvent(profile.getVariable("photo").getStringValue()));
		}
		if (changed.contains("name")) {
			dispatch(new MyNicknameEvent(profile.getVariable("name").getStringValue()));
		}
		if (changed.contains("mobile")) {
			dispatch(new MobileChangedEvent(profile.getVariable("mobile").getStringValue()));
		}
		// Point variables are named "point" plus the item label, so each configured point item is
		// checked against the changed list separately.
		for (CommandSpec point : this.points) {
			if (changed.contains("point" + point.getLabel())) {
				int ptVal = profile.getVariable("point" + point.getLabel()).getIntValue();
				dispatch(new PointChangedEvent(point, ptVal));
			}
		}
	}
}
