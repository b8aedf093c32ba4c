package evnovik.app;

import android.content.Context;

/**
 * Builds the pictures controller and screen.
 */
public class PicturesFactory extends BaseContext<SettingsModel, TrackSelectionControls> {
    public PicturesFactory(Context context) {
        super(new PicturesDefinition(), context);
    }

    /**
     * The pictures game runs on the generic PlayerGameController over a SettingsModel state.
     */
    @Override
    public AbstractGameController<SettingsModel> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        return new PlayerGameController(room, scheduler, sink);
    }

    /**
     * The screen is a PictureGameFragment.
     */
    @Override
    public BaseFragment<TrackSelectionControls> createFragment(Context context) {
        return new PictureGameFragment(context);
    }
}
