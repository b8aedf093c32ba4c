/*
 * Game-logic controls over a SettingsModel for reading each track's state and enabled or selected
 * status by index, selecting a track, and checking whether buffering is under way.
 */
package evnovik.app;

public interface TrackSelectionControls extends GameLogic<SettingsModel> {

    boolean isIndexEnabled(int index);

    boolean isIndexSelected(int index);

    boolean isBuffering();

    int getTrackState(int index);

    void setTrackSelected(int index);

}
