/*
 * Shows a list dialog of actions on another player, identified by username, nickname and game.
 * createWithArguments stores these as "un", "nick" and "game", and onCreate reads them back.
 * onCreateDialog fills a map of numeric keys to labels through buildMenuItems and lists the labels
 * in key order. A tap reaches handleSelection through onItemSelected, which picks the action by
 * comparing the label text.
 */
package evnovik.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerMenuFragment extends ObservingFragment implements AlertDialog.ItemCallback{

    /**
     * Static accessor for the inherited bus field.
     */
    public static AppServices componentForImageBan(PlayerMenuFragment param){
        return param.bus;
    }

    /**
     * Works for subclasses by reflection. If instantiation fails, the exception is swallowed and
     * null is returned with no arguments set.
     */
    public static <T extends PlayerMenuFragment>T createWithArguments(Class<T> clazz, String un_, String nick_, String g_){
        T i = null;
        try{i = clazz.newInstance();}
        catch (Exception ex){}
        Bundle b = new Bundle();
        b.putString("un", un_);
        b.putString("nick", nick_);
        b.putString("game", g_);
        if(i != null) i.setArguments(b);
        return i;
    }

    public static PlayerMenuFragment create(String un_, String nick_, String g_){
        return createWithArguments(PlayerMenuFragment.class, un_, nick_, g_);
    }

    public static AppServices componentForNickBan(PlayerMenuFragment param){
        return param.bus;
    }

    public static AppServices componentForBuddyAdd(PlayerMenuFragment param){
        return param.bus;
    }

    /**
     * Keys are sorted ascending, so {1000: report, 100: profile, 101: add} yields profile, add,
     * report.
     */
    public final List<String> sortedValues(Map<Integer, String> m){
        List<String> r = new ArrayList<>();
        List<Integer> keys = new ArrayList<>(m.keySet());
        Collections.sort(keys);
        for(Integer k : keys) r.add(m.get(k));
        return r;
    }

    /**
     * Actions are matched by label text, so every label must be distinct. Profile and unknown text
     * give false, and actions that open a dialog give true.
     */
    public boolean handleSelection(String text) {
        if (text.equals(getString(R.string.show_profile))){
            // An empty gameName falls back to the label of the current room's game.
            bus.getNavigator().showProfile(userName, gameName.equals("") ? bus.getRoom().getRoomSettings().getGame().getLabel() : gameName);
            return false;
        }
        if(text.equals(getString(R.string.buddy_add))){
            // The buddy request is sent only when the user confirms.
            new AlertDialog.Builder(getContext())
                    .title(R.string.buddy_add)
                    .content(String.format(getString(R.string.buddy_request_hint), nickName))
                    .positiveText(R.string.dialog_yes)
                    .negativeText(R.string.dialog_no)
                    .onPositive((dialog, which) -> {
                        bus.buddies().sendRequest(nickName);
                    })
                    .build().show();
            return true;
        }
        if(text.equals(getString(R.string.report))){
            reportUser();
            return true;
        }
        if(text.equals(getString(R.string.admin_ban_image))){
            new AlertDialog.Builder(getContext())
                    .title(R.string.admin_ban_image)
                    .content("آیا مطمئن هستید که عکس این کاربر غیرمجاز است؟")
                    .negativeText(R.string.dialog_no)
                    .positiveText(R.string.dialog_yes)
                    .onPositive((dialog, which) -> {
                        // Both ban actions pass userName, not nickName.
                        bus.admin().banImage(userName);
                    })
                    .build().show();
            return true;
        }
        if(text.equals(getString(R.string.admin_ban_nickname))){
            new AlertDialog.Builder(getContext())
                    .title(R.string.admin_ban_nickname)
                    .content("آیا مطمئن هستید که نام مستعار این کاربر غیرمجاز است؟")
                    .negativeText(R.string.dialog_no)
                    .positiveText(R.string.dialog_yes)
                    .onPositive((dialog, which) -> {
                        bus.admin().banNickname(userName);
                    })
                    .build().show();
            return true;
        }
        return false;
    }

    /**
     * The keys fix the display order. Viewing your own username shows only the profile item, and
     * the admin items come last.
     */
    public void buildMenuItems(Map<Integer, String> m){
        m.put(100, getString(R.string.show_profile));
        if(bus.getAccount().getUsername().equals(userName)) return;
        if(!bus.buddies().hasBuddy(userName))
            m.put(101, getString(R.string.buddy_add));
        m.put(1000, getString(R.string.report));
        if(bus.admin().isAdmin()){
            m.put(1100, getString(R.string.admin_ban_image));
            m.put(1101, getString(R.string.admin_ban_nickname));
        }
    }

    public final void reportUser() {
        ReportDialog.showReportDialog(getActivity(), userName);
    }

    @Override
    public final void onItemSelected(AlertDialog dialog, View itemView, int which, CharSequence text) {
        // The boolean from handleSelection is discarded here.
        handleSelection(text.toString());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by createWithArguments; a fragment built without them fails here.
        userName = getArguments().getString("un");
        nickName = getArguments().getString("nick");
        gameName = getArguments().getString("game");
    }

    public String userName, nickName, gameName;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // HashMap iteration order is undefined, which is why the labels go through sortedValues.
        final Map<Integer, String> m = new HashMap<>();
        buildMenuItems(m);
        final List<String> menu = sortedValues(m);
        return new AlertDialog.Builder(getContext())
                .title(nickName)
                .items(menu)
                .itemsCallback(this)
                .build();
    }

}
