/*
 * Runs the action panel entry for the settings panel. A click opens that panel only when the
 * game's time control is limited, otherwise it shows the UNAVAILABLE message. update clears the
 * view's image and notifies the host's callbacks only when flag is set.
 */
package evnovik.app;

/**
 * Action panel item
 *
 */
public class ActionPanelItem extends ActionItemBase {


    public ActionPanelItem(final ServiceRegistry controller) {
        super(controller, 7);
    }


    @Override
    public void show(final ItemTag tag) {
        controller.findView(tag.getId()).setVisibility(0);
    }


    @Override
    public void update(final ItemTag tag,
                       final boolean flag) {
        controller.findView(tag.getId()).setImage(Ids.Drawables.EMPTY, 0);
        if (flag) {
            getHost().getCallbacks().notifyChanged();
        }
    }


    @Override
    public void onClick() {
        // isAvailable tests the same condition, so the two must change together.
        if (game.getState_2().getRules().getTimeControl().isUnlimited()) {
            showDialog(Ids.Messages.UNAVAILABLE);
        } else {
            controller.getActionPanel().show(ActionIds.SETTINGS,
                    SettingsView::new);
        }
    }


    @Override
    public boolean isAvailable() {
        return !game.getState_2().getRules().getTimeControl().isUnlimited();
    }
}
