/*
 * Runs the room screen, swapping between a waiting fragment and a game fragment according to
 * whether the room is in a game, and adjusting orientation, toolbar, system bars, voice and chat
 * around each switch. onCreate takes the room from services and builds the back handler, voice
 * manager and chat popup. onStart and onStop register and unregister those helpers with the bus,
 * and onDestroy disconnects voice only on a real finish. Event-bus subscribers react to game start
 * and finish, results, host changes, kicks, settings changes and the VIP limit. Back, toolbar home
 * and the payment action all leave through one back callback, which asks for confirmation when the
 * host leaves a running game.
 */
package ir.evnovik.client.android.room;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import ir.evnovik.client.android.App;
import ir.evnovik.client.android.pardakht.PardakhtActivity;

import evnovik.app.GameEndReason;
import evnovik.app.AppBaseActivity;
import evnovik.app.AppHelper;
import evnovik.app.AppServices;
import evnovik.app.BackCallback;
import evnovik.app.BaseGameFragment;
import evnovik.app.ChatInputPopup;
import evnovik.app.GameFinishEvent;
import evnovik.app.GameLogic;
import evnovik.app.LayoutMode;
import evnovik.app.GameProvider;
import evnovik.app.GameResultEvent;
import evnovik.app.GameSessionApi;
import evnovik.app.GameStartEvent;
import evnovik.app.GlideImageLoader;
import evnovik.app.HostEvent;

import evnovik.app.InteractionHandler;
import evnovik.app.InviteDialog;
import evnovik.app.KickEvent;
import evnovik.app.PlayableGameLogic;
import evnovik.app.R;
import evnovik.app.ResultDialog;
import evnovik.app.RoomMenu;
import evnovik.app.RoomSettings;
import evnovik.app.RoomSettingsEvent;
import evnovik.app.RoomSettingsFragment;
import evnovik.app.RoomVoiceManager;
import evnovik.app.UsersDialog;
import evnovik.app.VipNeededEvent;
import evnovik.app.WaitingFragment;

import evnovik.app.DialogAction;
import evnovik.app.AlertDialog;
import org.greenrobot.eventbus.Subscribe;

public class RoomActivity extends AppBaseActivity implements RoomSettingsFragment.SettingsListener, GameProvider
{
    public Toolbar toolbar;
    /**
     * Set from services in onCreate; several methods dereference it without a null check, so they
     * depend on onCreate having got past its early finish.
     */
    public GameSessionApi room;
    public RoomVoiceManager gameSession;
    public ChatInputPopup gameUi;
    public MenuItem settingsMenuItem;
    /**
     * Created lazily on the first switch to waiting and reused after that.
     */
    public Fragment waitingFragment;
    public RoomMenu roomMenu;
    /**
     * Reused until the room's game changes; see showGameFragment.
     */
    public BaseGameFragment gameFragment;
    public InteractionHandler interactionHandler;

    private void registerBackHandler()
    {
        BackCallback callback = new BackCallback(true)
        {
            @Override
            public void handleBackPress()
            {
                // Confirmation is asked only when the room is in a game and this player is the
                // host, and, if the logic is a PlayableGameLogic, it is also active or running; in
                // every other case back leaves at once.
                boolean goingToLeave = false;

                if (getRoomState(RoomActivity.this).getRoom().isInGame() &&
                        getGameState(RoomActivity.this).getRoom().getSelf().isHost())
                {
                    goingToLeave = true;
                }

                if (goingToLeave)
                {
                    GameLogic gameState = getPlayState(RoomActivity.this).getRoom().getLogic();

                    // When the logic is not a PlayableGameLogic, the flag stays true from the host
                    // check, so the dialog is still shown.
                    if (gameState instanceof PlayableGameLogic)
                        goingToLeave = ((PlayableGameLogic) gameState).isActive() || ((PlayableGameLogic) gameState).isRunning();
                }

                if (goingToLeave)
                {
                    final AlertDialog dialog = new AlertDialog.Builder(RoomActivity.this)
                            .title(R.string.leave_game)
                            .content(R.string.leave_game_confirm)
                            .positiveText(R.string.dialog_yes)
                            .negativeText(R.string.dialog_no)
                            .onPositive((dialog2, action) -> {
                                // Leave is sent only after Yes; choosing No keeps the player in
                                // the room.
                                getLeaveState(RoomActivity.this).getRoom().leave();

                                RoomActivity.this.finish();
                            })
                            .build();

                    dialog.show();
                }
                else
                {
                    getExitState(RoomActivity.this).getRoom().leave();

                    RoomActivity.this.finish();
                }
            }
        };

        // Bound to this activity's lifecycle, so the dispatcher calls it only while the activity
        // is at least started.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * These five static getters all return the same services object.
     */
    public static AppServices getExitState(RoomActivity host)
    {
        return host.services;
    }

    public static AppServices getLeaveState(RoomActivity host)
    {
        return host.services;
    }

    public static AppServices getPlayState(RoomActivity host)
    {
        return host.services;
    }

    public static AppServices getRoomState(RoomActivity host)
    {
        return host.services;
    }

    public static AppServices getGameState(RoomActivity host)
    {
        return host.services;
    }

    private void applyWindowInsets()
    {
        final View root = findViewById(R.id.root);
        final View appBar = findViewById(R.id.appbar);
        final View content = findViewById(R.id.contentFrame);

       // Pads the app bar's top by the system-bar inset and the content's bottom by the keyboard
       // inset, keeping other edges; for example a 24px status bar and a 300px keyboard give the
       // app bar 24 at the top and the content 300 at the bottom.
       ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets insets1 = insets.getInsets(WindowInsets.Type.systemBars());
            Insets sys = insets.getInsets(WindowInsets.Type.ime());

            appBar.setPadding(appBar.getPaddingLeft(), insets1.top, appBar.getPaddingRight(), appBar.getPaddingBottom());
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), sys.bottom);

            // The insets are returned unchanged, so child views still receive them.
            return insets;
        });
    }

    @Override
public void refreshOnResume()
    {
        super.refreshOnResume();

        // Skips when onCreate bailed out or the room has no settings yet.
        if (room == null || services == null || services.getRoom() == null || services.getRoom().getRoomSettings() == null)
            return;

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(String.format(getString(R.string.room_title),
                    AppHelper.getGameTheme(this, services.getRoom().getRoomSettings().getGame()).getTitle()));
        }

        // The fragment is chosen from the room's current state, so resuming during a game returns
        // straight to the game screen.
        if (room.isInGame())
            showGameFragment();
        else
            showWaitingFragment();

        // Passes the room's voice setting to the voice manager on each resume.
        if (gameSession != null)
            gameSession.onSession(room.getRoomSettings().getVoice());

        if (gameUi != null)
            gameUi.refreshMessages();
    }

    public final void hideSystemBars()
    {
        toolbar.setVisibility(View.GONE);

        // The toolbar is always hidden, but system bars and the keyboard are hidden only when the
        // helper's isTablet check holds.
        if (isFullscreenMode())
        {
            WindowInsetsController controller = getWindow().getInsetsController();

            controller.hide(WindowInsets.Type.systemBars());
            controller.hide(WindowInsets.Type.ime());

            controller.setSystemBarsBehavior(2);
        }
    }

    public final void showSystemBars()
    {
        toolbar.setVisibility(View.VISIBLE);

        WindowInsetsController controller = getWindow().getInsetsController();

        controller.show(WindowInsets.Type.systemBars());
        controller.show(WindowInsets.Type.ime());
    }

    public RoomVoiceManager getGameSession()
    {
        return gameSession;
    }

    public final void showGameFragment()
    {
        // A new game fragment is built when none exists, it has no config, or its config differs
        // from the room's current game; otherwise the existing one is kept.
        if (gameFragment == null || gameFragment.getGameConfig() == null || !gameFragment.getGameConfig().equals(room.getRoomSettings().getGame()))
            gameFragment = new BaseGameFragment(this, services.getRoom().getRoomSettings().getGame());

        // The fragment's layout mode sets the orientation lock; any other mode leaves the
        // requested orientation unchanged.
        LayoutMode orientation = gameFragment.getGameState();

        if (orientation == LayoutMode.Landscape)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        else if (orientation == LayoutMode.Portrait)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);

        // Replacing only when the frame holds something else prevents the same fragment from being
        // committed again on every resume.
        if (!isGameFragmentShown())
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, gameFragment).commit();

        hideSystemBars();
    }

    public final void showWaitingFragment()
    {
        // The waiting screen releases the lock so orientation follows the user's setting.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        if (!isWaitingFragmentShown())
        {
            if (waitingFragment == null)
                waitingFragment = new WaitingFragment();

            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, waitingFragment).commit();
        }

        showSystemBars();
    }

    public final boolean isFullscreenMode()
    {
        return AppHelper.get(this).isTablet();
    }

    public final boolean isGameFragmentShown()
    {
        return getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof BaseGameFragment;
    }

    public final boolean isWaitingFragmentShown()
    {
        return getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof WaitingFragment;
    }

    public final void openPayment(AlertDialog dialog, DialogAction action)
    {
        // Runs the same back handling as the back key, so leaving the room follows the registered
        // callback, including its confirmation, before the payment screen starts.
        getOnBackPressedDispatcher().onBackPressed();

        Intent intent = new Intent(this, PardakhtActivity.class);

        startActivity(intent);
    }

    public void refreshGameUi()
    {
        gameUi.show();
    }

    public final void updateSettingsVisibility()
    {
        // The item is null until the menu has been created; it is re-evaluated on host events
        // because whether settings can be edited depends on the room state.
        if (settingsMenuItem != null)
            settingsMenuItem.setVisible(room.canEditSettings());
    }

    @Override
    public InteractionHandler getGameState()
    {
        return interactionHandler;
    }

    @Override
    public void onSettingsSaved(RoomSettings settings)
    {
        room.applySettings(settings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without a room there is nothing to show, so the activity finishes before a layout
        // exists; later callbacks check for null room or helpers to cope with this case.
        if (isFinishing() || services == null || services.getRoom() == null)
        {
            finish();

            return;
        }

        setContentView(R.layout.activity_room);

        room = services.getRoom();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        applyWindowInsets();

        registerBackHandler();

        interactionHandler = new GlideImageLoader(this);
        // The chat popup is built on top of the voice manager, so gameSession has to be created
        // first.
        gameSession = new RoomVoiceManager(this, room, services.getSessionStore(), ((App) getApplicationContext()).getEventBus());
        gameUi = new ChatInputPopup(this, gameSession);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning false shows no menu while the room has no settings.
        if (room == null || room.getRoomSettings() == null)
            return false;

        getMenuInflater().inflate(R.menu.room_menu, menu);

        MenuItem lockItem = menu.findItem(R.id.lock);
        MenuItem levelItem = menu.findItem(R.id.level);
        MenuItem paramsItem = menu.findItem(R.id.params);

        // RoomMenu fills the lock, level and params items from the settings and is rebound
        // whenever a settings event arrives.
        roomMenu = new RoomMenu(this, lockItem, levelItem, paramsItem);

        roomMenu.bind(room.getRoomSettings());

        settingsMenuItem = menu.findItem(R.id.settings);
        updateSettingsVisibility();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Voice is disconnected only when the activity is really finishing, not when it is
        // recreated.
        if (isFinishing())
        {
            if (gameSession != null)
                gameSession.disconnect();
        }
    }

    @Subscribe
    public void onGameFinish(GameFinishEvent event)
    {
        showWaitingFragment();
    }

    @Subscribe
    public void onGameResult(GameResultEvent event)
    {
        // A game aborted by vote or by the server gets a plain alert naming which; any other
        // reason opens the result dialog with its details.
        if (event.getResult().getReason() == GameEndReason.AbortByPlayers ||
                event.getResult().getReason() == GameEndReason.AbortByServer)
        {
            final AlertDialog dialog = new AlertDialog.Builder(RoomActivity.this)
                    .title(R.string.game_result)
                    .content(getString(event.getResult().getReason() == GameEndReason.AbortByPlayers
                            ? R.string.abort_by_vote
                            : R.string.abort_by_server))
                    .positiveText(R.string.dialog_ok)
                    .build();

            dialog.show();
        }
        else
        {
            ResultDialog.newInstance(event.getResult(), event.getDetails())
                    .show(getSupportFragmentManager(), "result");
        }
    }

    @Subscribe
    public void onGameStart(GameStartEvent event)
    {
        showGameFragment();
    }

    @Subscribe
    public void onHost(HostEvent event)
    {
        updateSettingsVisibility();
    }

    @Subscribe
    public void onKick(KickEvent event)
    {
        Toast.makeText(this, R.string.room_you_are_kicked, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Ignores clicks during teardown or after state is saved, when showing a dialog fragment
        // would throw.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved())
            return true;

        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // Home goes through the back dispatcher, so it gets the same leave confirmation as the
            // back key.
            getOnBackPressedDispatcher().onBackPressed();
        }
        else if (id == R.id.users)
        {
            new UsersDialog().show(getSupportFragmentManager(), "users");
        }
        else if (id == R.id.invite)
        {
            new InviteDialog().show(getSupportFragmentManager(), "invite");
        }
        else if (id == R.id.settings)
        {
            if (room != null && room.getRoomSettings() != null)
            {
                RoomSettingsFragment dialog = RoomSettingsFragment.newInstanceWith(room.getRoomSettings(), this);

                dialog.show(getSupportFragmentManager(), "settings");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards permission results to the voice manager's preferences, which assumes
        // gameSession was created in onCreate.
        gameSession.getPreferences().onPermissionResult(requestCode, grantResults);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Subscribe
    public void onSettingsUpdate(RoomSettingsEvent event)
    {
        if (roomMenu != null)
            roomMenu.bind(event.getSettings());

        if (getSupportActionBar() != null)
        {
            // The title is read from the room in services rather than from the event's settings.
            getSupportActionBar().setTitle(String.format(getString(R.string.room_title),
                    AppHelper.getGameTheme(this, services.getRoom().getRoomSettings().getGame()).getTitle()));
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if (isFinishing())
            return;

        // Registering here and unregistering in onStop means chat and voice get bus events only
        // while the activity is started.
        if (gameUi != null)
            gameUi.register();

        if (gameSession != null)
            gameSession.registerBus();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        if (gameUi != null)
            gameUi.unregister();

        if (gameSession != null)
            gameSession.unregisterBus();
    }

    @Subscribe
    public void onVipNeeded(VipNeededEvent event)
    {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .title(R.string.payment_title)
                .content(R.string.vip_daily_game_count_limit_reached)
                .negativeText(R.string.dialog_cancel)
                .positiveText(R.string.payment_title)
                .onPositive(this::openPayment)
                .build();

        dialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus)
        {
            // On regaining focus the bars are set to match the room: hidden during a game, shown
            // while waiting.
            if (room.isInGame())
                hideSystemBars();
            else
                showSystemBars();
        }
    }
}
