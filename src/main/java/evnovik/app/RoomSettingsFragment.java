/*
 * Dialog that edits a room's settings: the game, its level, the lock, chat and voice switches, and
 * the selected game's own parameters. It starts from stored or passed-in RoomSettings and copies
 * them into the views at the end of onCreateView. It rebuilds the parameter view whenever the game
 * selection changes. On OK it collects the views into a new RoomSettings, saves it through the
 * settings store and hands it to the listener. Views are looked up in onCreateView, so every
 * method that reads them needs that to have run.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class RoomSettingsFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Loads the stored settings for the given game from the settings store and opens the dialog
     * with them.
     */
    public static RoomSettingsFragment newInstance(Context context, CommandSpec game,
                                                   SettingsListener listener) {
        RoomSettings roomSettings = AppHelper.getRoomSettingsStore(context).getRoomSettings(game);
        return newInstanceWith(roomSettings, listener);
    }

    public static RoomSettingsFragment newInstanceWith(RoomSettings roomSettings,
                                                       SettingsListener listener) {
        // Settings and listener are kept in fields on the new instance; a null listener is filled
        // in later by onAttach when a parent fragment or the context implements SettingsListener.
        RoomSettingsFragment f = new RoomSettingsFragment();
        f.listener = listener;
        f.roomSettings = roomSettings;
        return f;
    }


    public final RoomSettings collectSettings() {
        // Every value is read from the views: the game comes from the spinner position, the level
        // from the seek bar, and the flags from the switches.
        RoomSettings rs = new RoomSettings();
        CommandSpec selectedGame = getSelectedGame();
        rs.setGame(selectedGame);
        rs.setLevel(levelSeek.getProgress());
        rs.setLocked(lockSwitch.isChecked());
        rs.setChatEnabled(chatSwitch.isChecked());
        rs.getVoice().enabled = voiceSwitch.isChecked();
        // One value is read from gameView for each parameter of the selected game, in index order;
        // a game without parameters adds nothing and never touches gameView.
        for (int i = 0; i < selectedGame.getParams().size(); i++)
            rs.getParams().add(gameView.getValue(i));
        return rs;
    }

    public final void decreaseLevel() {
        // The step stops at the bottom of the range, so a level of 0 stays 0.
        if (levelSeek.getProgress() > 0)
            levelSeek.setProgress(levelSeek.getProgress() - 1);
    }

    public final CommandSpec getSelectedGame() {
        // The selected position is looked up in the services' game list, the same source
        // populateGames fills the spinner from.
        return AppHelper.getServices(getContext()).getGames().get(gameSpinner.getSelectedItemPosition());
    }

    public final void increaseLevel() {
        // The step stops at the seek bar's max, so the level never goes past it.
        if (levelSeek.getProgress() < levelSeek.getMax())
            levelSeek.setProgress(levelSeek.getProgress() + 1);
    }


    public final void onBackClick(View v) {
        dismiss();
    }

    public final void onOkClick(View v) {
        saveSettings();
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    public final void onLevelUpClick(View v) {
        increaseLevel();
    }

    public final void onLevelDownClick(View v) {
        decreaseLevel();
    }

    public final void restoreSettings() {
        // The spinner adapter is rebuilt first so that the saved game can be matched against its
        // items.
        populateGames();
        if (roomSettings != null) {
            // Games are matched with equals; if none matches, the spinner keeps its default
            // selection while the level and the switches are still restored.
            for (int i = 0; i < gameSpinner.getAdapter().getCount(); i++)
                if (gameSpinner.getAdapter().getItem(i).equals(roomSettings.getGame())) {
                    gameSpinner.setSelection(i);
                    break;
                }
            levelSeek.setProgress(roomSettings.getLevel());
            lockSwitch.setChecked(roomSettings.isLocked());
            chatSwitch.setChecked(roomSettings.isChatEnabled());
            // The switch listeners are already attached, so order matters: voice is set last, its
            // saved value therefore stands, and turning it on also turns lock and chat on. Voice
            // stays off when the saved settings have no voice section.
            voiceSwitch.setChecked(roomSettings.getVoice() != null && roomSettings.getVoice().enabled);
        }
    }

    public final void updateGameSettings() {
        CommandSpec selectedGame = getSelectedGame();
        // The previous game's parameter view is removed before a new one is built.
        if (settingsContainer.getChildCount() > 0)
            settingsContainer.removeAllViews();

        if (selectedGame.getParams().size() > 0) {
            settingsContainer.setVisibility(View.VISIBLE);
            // The selected game must also be a GameFactory, and its renderer is cast to View to be
            // added, so it must be one.
            gameView = ((GameFactory) selectedGame).createRenderer(getContext());
            settingsContainer.addView((View) gameView);
            // Saved values are used only when they belong to the selected game, and the store's
            // defaults are used otherwise. For example, with game A saved, switching to B shows
            // B's defaults, and switching back to A shows A's saved values again.
            List<Integer> values = roomSettings != null && roomSettings.getGame().equals(selectedGame) ?
                    roomSettings.getParams() :
                    AppHelper.getRoomSettingsStore(getContext()).getDefaultParams(selectedGame);
            for (int i = 0; i < values.size(); i++)
                gameView.setValue(i, values.get(i));
        } else
            settingsContainer.setVisibility(View.GONE);
    }

    public final void saveSettings() {
        RoomSettings rs = collectSettings();
        // The store is skipped when the fragment has no context, but the listener is still told
        // and the dialog is still dismissed.
        Context context = getContext();
        if (context != null)
            AppHelper.getRoomSettingsStore(context).saveRoomSettings(rs);
        if (listener != null)
            listener.onSettingsSaved(rs);
        dismiss();
    }

    public final void populateGames() {
        PointList games = AppHelper.getServices(getContext()).getGames();

        // The spinner gets its own copy of the games, so later changes to that collection do not
        // reach the adapter.
        ArrayList<CommandSpec> items = new ArrayList<>(games.games);

        gameSpinner.setAdapter(new GameSpinnerAdapter(getContext(), items));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener given to newInstanceWith takes precedence; otherwise the parent fragment is
        // checked before the host context.
        if (listener == null)
            if (getParentFragment() instanceof SettingsListener)
                listener = (SettingsListener) getParentFragment();
            else if (context instanceof SettingsListener)
                listener = (SettingsListener) context;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Voice needs both lock and chat: turning voice on turns both on, and turning either off
        // turns voice off. Each setChecked call re-enters this method, but the chained changes
        // only push the same way, so they stop after one round.
        if (buttonView.getId() == R.id.voice) {
            if (isChecked) {
                chatSwitch.setChecked(true);
                lockSwitch.setChecked(true);
            }
        } else if (buttonView.getId() == R.id.lock) {
            if (!isChecked)
                voiceSwitch.setChecked(false);
        } else if (buttonView.getId() == R.id.chat) {
            if (!isChecked)
                voiceSwitch.setChecked(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dlg_room_settings, container);

        Toolbar toolbar = layout.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> this.onBackClick(v));
        toolbar.setTitle(getString(R.string.room_settings));

        settingsContainer = layout.findViewById(R.id.gameSettingsContainer);
        gameSpinner = layout.findViewById(R.id.game);
        levelSeek = layout.findViewById(R.id.sbLevel);
        levelText = layout.findViewById(R.id.tvLevel);
        lockSwitch = layout.findViewById(R.id.lock);
        chatSwitch = layout.findViewById(R.id.chat);
        voiceSwitch = layout.findViewById(R.id.voice);
        lockSwitch.setOnCheckedChangeListener(this);
        chatSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        layout.findViewById(R.id.btnOk).setOnClickListener(v -> this.onOkClick(v));
        layout.findViewById(R.id.btnCancel).setOnClickListener(v -> this.onCancelClick(v));
        layout.findViewById(R.id.level_increase)
                .setOnClickListener(v -> this.onLevelUpClick(v));
        layout.findViewById(R.id.level_decrease)
                .setOnClickListener(v -> this.onLevelDownClick(v));
        // Each selection change rebuilds the parameter view for the newly selected game.
        gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                RoomSettingsFragment.this.updateGameSettings();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        levelSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The label shows the level with a plus sign, so a progress of 3 shows +3.
                levelText.setText("+" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // Restoring runs after all listeners are attached, so the restored values pass through the
        // switch rules and update the level label.
        restoreSettings();

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            Point size = new Point();

            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);

            // The width is nine tenths of the display width, so a display 1080 px wide gives 972
            // px; the height wraps the content.
            window.setLayout(((int) (size.x * 9) / 10), FrameLayout.LayoutParams.WRAP_CONTENT);
            // A transparent drawable of color 0 replaces the dialog's default window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Receives the settings collected when OK is pressed, after they have been given to the store
     * if a context was available.
     */
    public interface SettingsListener {
        void onSettingsSaved(RoomSettings roomSettings);
    }

    public TextView levelText;
    public SeekBar levelSeek;
    public Spinner gameSpinner;
    public ViewGroup settingsContainer;
    public SwitchCompat lockSwitch;
    public SwitchCompat chatSwitch;
    public SwitchCompat voiceSwitch;
    public SettingsListener listener;
    public RoomSettings roomSettings;
    /**
     * Parameter view of the selected game; it stays null until a game with parameters has been
     * shown, and collectSettings reads it only for such a game.
     */
    public ValueSelector gameView;
}
