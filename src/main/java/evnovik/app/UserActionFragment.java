/*
 * Player menu that adds block, kick and mute entries for another room member and acts on them.
 * buildMenuItems decides which entries appear from room and settings state. handleSelection first
 * lets the parent menu claim a key, then matches the selected label against the same string
 * resources. Block and kick ask for confirmation before calling the settings or room service; mute
 * toggles at once.
 */
package evnovik.app;

import java.util.Map;

public class UserActionFragment extends PlayerMenuFragment {

    public static PlayerMenuFragment create(String userName, String userId,
                               String index) {
        return PlayerMenuFragment.createWithArguments(UserActionFragment.class, userName, userId, index);
    }

    public static UserActionFragment createEmpty(String userId,
                                                  String index) {
        return PlayerMenuFragment.createWithArguments(UserActionFragment.class, userId, index,"");
    }

    @Override
    public boolean handleSelection(String key) {
        if(!super.handleSelection(key)) {
            if (key.equals(getString(R.string.block))) {
                new AlertDialog.Builder(getContext()).title(R.string.block)
                        .content(String.format(getString(R.string.block_confirm_question), nickName)).positiveText(R.string.dialog_yes)
                        .negativeText(R.string.dialog_no).onPositive(new AlertDialog.ButtonCallback() {
                    @Override
                    public void onClick(final AlertDialog dialog, final DialogAction action) {
                        // Confirming block calls removeKey on the settings service with the user
                        // name.
                        bus.getSettings().removeKey(userName);
                    }
                }).show();
                return true;
            } else if (key.equals(getString(R.string.kick))) {
                new AlertDialog.Builder(getContext()).title(R.string.kick)
                        .content(String.format(getString(R.string.kick_confirm_question), nickName)).positiveText(R.string.dialog_yes)
                        .negativeText(R.string.dialog_no).onPositive(new AlertDialog.ButtonCallback() {
                    @Override
                    public void onClick(final AlertDialog dialog, final DialogAction action) {
                        bus.getRoom().kick(userName);
                    }
                }).show();
                return true;
            } else if(key.equals(getString(R.string.mute_unmute))) {
                bus.getRoom().toggleMute(userName);
            }
        }
        return false;
    }

    @Override
    public void buildMenuItems(Map<Integer, String> items) {
        super.buildMenuItems(items);

        // No entries are added when the user is absent from the room or is the current user.
        RoomUser match = bus.getRoom().getMember(userName);
        if(match != null && !match.isSelf()) {
            // Block option not shown if he is blocked already
            if (!bus.getSettings().hasKey(userName)) {
                items.put(200, getString(R.string.block));
            }
            // Kick and mute need moderation rights; kick is still hidden for a moderator target
            // when the room protects moderators.
            if(bus.getRoom().canModerate()) {
                if (!match.isModerator() || !bus.getRoom().protectsModerators()) {
                    items.put(300, getString(R.string.kick));
                }
                if(bus.getRoom().getRoomSettings().getVoice().enabled) {
                    items.put(400, getString(R.string.mute_unmute));
                }
            }
        }
    }
}
