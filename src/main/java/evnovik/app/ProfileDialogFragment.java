/*
 * Dialog fragment that shows a player's profile: avatar, nickname, total points, level, weekly
 * points and leaves, with a toolbar titled after the profile's game. The ProfileInfo arrives
 * through newInstance and lives only in a field. Because that field does not survive recreation,
 * onSaveInstanceState writes each value into the Bundle, and onCreateView rebuilds the profile
 * from the Bundle when saved state is present. onCreateDialog drops the window title, so the title
 * the user sees comes from the layout's toolbar.
 */
package evnovik.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

public class ProfileDialogFragment extends DialogFragment {
    public ProfileInfo profile;

    public static DialogFragment newInstance(ProfileInfo profile) {
        // The profile is set directly on the field, not through arguments, so after recreation it
        // has to come back through the saved-state path.
        ProfileDialogFragment frg = new ProfileDialogFragment();
        frg.profile = profile;
        return frg;
    }

    private void restoreState(Bundle savedInstanceState) {
        // These keys must match those written in onSaveInstanceState. A missing key gives null for
        // strings and 0 for ints.
        profile = new ProfileInfo();
        profile.setGame(savedInstanceState.getString("game"));
        profile.setImage(savedInstanceState.getString("image"));
        profile.setName(savedInstanceState.getString("name"));
        profile.setPoint(savedInstanceState.getInt("point"));
        profile.setWeekPoint(savedInstanceState.getInt("wPoint"));
        profile.setLeaves(savedInstanceState.getInt("leaves"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_profile, container);
        // The restore must happen before any profile access below. After recreation the field is
        // null, and the getters would throw.
        if (savedInstanceState != null)
            restoreState(savedInstanceState);

        AppHelper.getImageLoader(getContext()).load(profile.getImage(), ((ImageView) view.findViewById(R.id.avatar)));

        ((TextView) view.findViewById(R.id.nickname)).setText(profile.getName());
        ((TextView) view.findViewById(R.id.totalPoint)).setText(String.valueOf(profile.getPoint()));
        ((TextView) view.findViewById(R.id.level)).setText(String.valueOf(LevelUtils.getLevelNumber(profile.getPoint())));
        ((TextView) view.findViewById(R.id.weekPoint)).setText(String.valueOf(profile.getWeekPoint()));
        ((TextView) view.findViewById(R.id.leaves)).setText(String.valueOf(profile.getLeaves()));

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The profile's game id selects a CommandSpec, and that spec's theme title fills the
        // profile_title format string.
        CommandSpec command = AppHelper.getServices(getContext()).getGames().find(profile.getGame());
        String cmdName = AppHelper.getGameTheme(getContext(), command).getTitle();
        toolbar.setTitle(String.format(getString(R.string.profile_title), cmdName));

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each key written here is read back by restoreState, so the two methods must stay in
        // step.
        outState.putString("game", profile.getGame());
        outState.putString("image", profile.getImage());
        outState.putString("name", profile.getName());
        outState.putInt("point", profile.getPoint());
        outState.putInt("wPoint", profile.getWeekPoint());
        outState.putInt("leaves", profile.getLeaves());
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // getWindow can return null, so the no-title request is guarded.
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}
