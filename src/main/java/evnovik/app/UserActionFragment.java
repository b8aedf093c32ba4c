package evnovik.app;

import java.util.Map;

public class UserActionFragment extends UserMenuFragment {

    public static UserMenuFragment create(String userName, String userId,
                               String index) {
        return UserMenuFragment.newInstance(UserActionFragment.class, userName, userId, index);
    }

    public static UserActionFragment createEmpty(String userId,
                                                  String index) {
        // Arguments go in as userId, index, "" while create passes name, id, index.
        return UserMenuFragment.newInstance(UserActionFragment.class, userId, index,"");
    }

    @Override
    public boolean onMenuItemSelected(String key) {
        if(!super.onMenuItemSelected(key)) {
            // Items are matched by their displayed string, so labels must be the same as those set
            // in addMenuItems.
            if (key.equals(getString(R.string.block))) {
                new AlertDialog.Builder(getContext()).title(R.string.block)
                        .content(String.format(getString(R.string.block_confirm_question), userName)).positiveText(R.string.dialog_yes)
                        .negativeText(R.string.dialog_no).onPositive(new AlertDialog.ButtonCallback() {
                    @Override
                    public void onClick(final AlertDialog dialog, final DialogAction action) {
                        // Confirming block calls the settings removeKey with the user id.
                        services.getSettings().removeKey(userId);
                    }
                }).show();
                return true;
            } else if (key.equals(getString(R.string.kick))) {
                new AlertDialog.Builder(getContext()).title(R.string.kick)
                        .content(String.format(getString(R.string.kick_confirm_question), userName)).positiveText(R.string.dialog_yes)
                        .negativeText(R.string.dialog_no).onPositive(new AlertDialog.ButtonCallback() {
                    @Override
                    public void onClick(final AlertDialog dialog, final DialogAction action) {
                        services.getRoom().kick(userId);
                    }
                }).show();
                return true;
            } else if(key.equals(getString(R.string.mute_unmute))) {
                // Mute toggles at once with no dialog, and falls through to return false.
                services.getRoom().toggleMute(userId);
            }
        }
        return false;
    }

    @Override
    public void addMenuItems(Map<Integer, String> items) {
        super.addMenuItems(items);

        RoomMember match = services.getRoom().getMember(userId);
        // Only for other room members; nothing is added for yourself or unknown users.
        if(match != null && !match.isSelf()) {
            // Block option not shown if he is blocked already
            if (!services.getSettings().hasKey(userId)) {
                // Menu item keys 200, 300 and 400 give block, kick and mute their order.
                items.put(200, getString(R.string.block));
            }
            if(services.getRoom().canModerate()) {
                // A moderator can be kicked only when the room does not protect moderators.
                if (!match.isModerator() || !services.getRoom().protectsModerators()) {
                    items.put(300, getString(R.string.kick));
                }
                if(services.getRoom().getRules().getMuteRule().enabled) {
                    items.put(400, getString(R.string.mute_unmute));
                }
            }
        }
    }
}
