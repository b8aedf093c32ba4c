package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.greenrobot.eventbus.Subscribe;

import ir.evnovik.client.android.room.RoomActivity;

/**
 * The room's page before its game starts: the chairs (PregameChairsFragment), the ready button of a
 * seated user, the host's start button while the game may start, and the way into the room chat.
 */
public class WaitingFragment extends BasePageFragment {
    public Button readyButton, startButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waiting, container, false);
        readyButton = view.findViewById(R.id.ready);
        startButton = view.findViewById(R.id.start);
        readyButton.setOnClickListener(v -> services.getRoom().getController().toggleReady());
        startButton.setOnClickListener(v -> services.getRoom().getController().start());
        // The fragment must sit in a RoomActivity, or this cast throws.
        view.findViewById(R.id.chat).setOnClickListener(v -> ((RoomActivity) getActivity()).refreshGameUi());
        // On recreation the child fragment manager restores the chairs page, so it is added only
        // on first creation.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.chairs, new PregameChairsFragment()).commit();
        }
        return view;
    }

    @Override
    public void onRoomReady() {
        super.onRoomReady();
        refresh();
    }

    /** A seated user may say he is ready (or not any more); the host may start once the rules let him. */
    public final void refresh() {
        GameSessionApi room = services.getRoom();
        RoomUser self = room.getSelf();
        // Events can arrive before the room knows the user or before the view exists; there is
        // nothing to update then.
        if (self == null || readyButton == null) return;
        readyButton.setVisibility(self.isPlaying() ? View.VISIBLE : View.GONE);
        readyButton.setText(self.isReady() ? R.string.pregame_not_ready : R.string.pregame_ready);
        // Shown only to a user who may edit settings and only while the controller allows a start.
        startButton.setVisibility(room.canEditSettings() && room.getController().canStart() ? View.VISIBLE : View.GONE);
    }

    /**
     * Chair, host and settings changes can each change who plays, who is ready and whether a start
     * is allowed.
     */
    @Subscribe
    public void onChairUpdate(ChairUpdateEvent event) {
        refresh();
    }

    @Subscribe
    public void onHost(HostEvent event) {
        refresh();
    }

    @Subscribe
    public void onRoomSettings(RoomSettingsEvent event) {
        refresh();
    }
}
