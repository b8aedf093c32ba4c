/*
 * Shows the chairs of a pregame room. The user can sit in an empty chair or open actions for a
 * seated player, and the chair views are kept current from event-bus updates. onCreateView
 * inflates a layout named after the room's game and binds one chair view per seat. The click
 * handler and all three subscribers index the chairViews array it fills by seat. Sitting requires
 * that the user is not already playing, and either has moderator rights or has a level at least
 * the room's required level.
 */
package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.client.android.room.pregame.widget.PregameChairView;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class PregameChairsFragment extends BasePageFragment implements View.OnClickListener {

    /**
     * This array stays null until a game layout is inflated; the subscribers check for null before
     * using it.
     */
    public PregameChairView[] chairViews;

    public final boolean hasRequiredLevel() {
        if (session.getRoom().getSelf().isModerator()) {
            return true;
        } else {
            RoomSettings pregameRequirement = session.getRoom().getRoomSettings();
            String gameId = pregameRequirement.getGame().getLabel();
            // The level is derived from the account's points for this room's game label.
            int userLevel = LevelUtils.getLevelNumber(session.getAccount().getPoints(gameId));
            return userLevel >= pregameRequirement.getLevel();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateChairLayout(inflater, container);
    }

    public final View inflateChairLayout(LayoutInflater inflater, ViewGroup container) {
        // If the session, room, settings or game is missing, an empty placeholder view is returned
        // and chairViews stays null.
        if (session == null || session.getRoom() == null || session.getRoom().getRoomSettings() == null || session.getRoom().getRoomSettings().getGame() == null) {
            return new View(getContext());
        }
        String gameId = session.getRoom().getRoomSettings().getGame().getLabel();
        CommandSpec command = session.getGames().find(gameId);
        int seatCount;
        if (command != null) {
            seatCount = command.getIndex();
        } else {
            // Without a matching game entry, two seats are assumed.
            seatCount = 2;
        }
        int resId = getResources().getIdentifier("fragment_pregame_chairs_" + gameId, "layout", getContext().getPackageName());
        // getIdentifier returns 0 when no layout named fragment_pregame_chairs_ followed by the
        // game label exists.
        if (resId == 0) {
            return new View(getContext());
        }
        View view = inflater.inflate(resId, container, false);
        List<Integer> mapping = new ArrayList<>();
        for (int i = 0; i < seatCount; i++) {
            mapping.add(i);
        }
        chairViews = new PregameChairView[seatCount];
        for (int i = 0; i < seatCount; i++) {
            ChairData chairData = session.getRoom().getChairs().getChair(i);
            int cut = mapping.get(i);
            // Seat i maps to the view id "chair" followed by i; for example, seat 2 binds the view
            // with id chair2.
            int resourceId = getResources().getIdentifier("chair" + cut, "id", getContext().getPackageName());
            chairViews[i] = view.findViewById(resourceId);
            // The seat index is stored as the tag so that onClick can find the chair.
            chairViews[i].setTag(i);
            chairViews[i].setOnClickListener(this);
            chairViews[i].setData(chairData);
            // A seated user whose id is in the room's voice list is shown as muted; every other
            // chair shows no voice state.
            chairViews[i].setVoiceStatus(chairData.isOccupied() && session.getRoom().getRoomSettings().getVoice().items.contains(session.getRoom().getChairs().getChair(i).getUser().getId()) ? VoiceState.Mute : VoiceState.None);
        }
        return view;
    }

    @Subscribe
    public void onChairUpdate(ChairUpdateEvent event) {
        if (chairViews != null && event.getChair().getIndex() < chairViews.length) {
            chairViews[event.getChair().getIndex()].setData(event.getChair());
        }
    }

    @Subscribe
    public void onTakingState(VoiceStateEvent event) {
        if (chairViews != null && this.session != null && this.session.getRoom() != null) {
            RoomUser commandSlot = this.session.getRoom().getMember(event.getUserId());
            if (commandSlot == null) {
                return;
            }
            // Only members who are playing, and whose index falls inside the array, update a
            // chair.
            if (commandSlot.isPlaying() && commandSlot.getIndex() < chairViews.length) {
                chairViews[commandSlot.getIndex()].setVoiceStatus(event.getVoiceState());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Tapping an empty chair tries to sit the user; tapping an occupied chair opens the user
        // action dialog for that player.
        if (chairViews[position].getData() == null || !chairViews[position].getData().isOccupied()) {
            if (session.getRoom().getSelf().isPlaying()) {
                new AlertDialog.Builder(getContext()).title(R.string.error).content(R.string.pregame_already_sit).positiveText(R.string.dialog_ok).build().show();
                return;
            } else if (hasRequiredLevel()) {
                session.getRoom().getChairs().sit(position);
            } else {
                new AlertDialog.Builder(getContext()).title(R.string.error).content(R.string.pregame_level_is_not_enough).positiveText(R.string.dialog_ok).build().show();
            }
            return;
        }
        ChairData data = chairViews[position].getData();
        UserActionFragment.createEmpty(data.getUser().getId(), data.getUser().getName()).show(getFragmentManager(), "user_action");
    }

    @Subscribe
    public void onRoomSettings(RoomSettingsEvent event) {
        if (chairViews == null) {
            return;
        }
        for (PregameChairView chairView : chairViews) {
            if (chairView != null && chairView.getData() != null && chairView.getData().isOccupied() && event.getSettings().getVoice().items.contains(chairView.getData().getUser().getId())) {
                chairView.setVoiceStatus(VoiceState.Mute);
            } else if (chairView != null && chairView.getVoiceStatus() == VoiceState.Mute) {
                chairView.setVoiceStatus(VoiceState.None);
            }
        }
    }
}
