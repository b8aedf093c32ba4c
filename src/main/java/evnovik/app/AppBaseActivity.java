/*
 * Base screen for the app's connected activities. On create and on start it checks the client
 * session: a missing client or a logged-out session sends the user to the splash screen, a dead
 * connection brings up the disconnect dialog, and otherwise a joined room is reopened. Between
 * onStartListening and onStopListening, an inner subscriber on the client's event bus turns server
 * events into dialogs, toasts and screen changes. The dialog field tracks only the disconnect
 * dialog, so at most one is shown at a time.
 */
package evnovik.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ir.evnovik.client.android.authentication.splash.SplashActivity;
import ir.evnovik.client.android.room.RoomActivity;
import org.greenrobot.eventbus.Subscribe;

public abstract class AppBaseActivity extends BaseActivity implements ConnectionAware {
    /**
     * Holds only the disconnect dialog. It is set by showDisconnectDialog and set back to null by
     * clearDialog or dismissDialog, and a new dialog is built only while this is null or not
     * showing.
     */
    public AlertDialog dialog;
    /**
     * Registered on the client's event bus in onStartListening and unregistered in
     * onStopListening, so these handlers fire only while the screen is listening.
     */
    public EventSubscriber eventListener = new EventSubscriber();

    public class EventSubscriber {

        public EventSubscriber() {
        }

        @Subscribe
        public void onGameNotSupported(final GameNotSupportedEvent event) {
            // Offers a store update. The dismiss listener runs however the dialog closes, and
            // closes a RoomActivity only when the unsupported game affects the room it shows.
            new AlertDialog.Builder(AppBaseActivity.this).title(R.string.update).content(R.string.game_not_supported).positiveText(R.string.update).negativeText(R.string.dialog_cancel).onPositive(new AlertDialog.ButtonCallback() {

                @Override
                public void onClick(AlertDialog dialog, DialogAction which) {
                    AppHelper.openStore(AppBaseActivity.this);
                }
            }).dismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (event.affectsCurrentRoom() && (AppBaseActivity.this instanceof RoomActivity)) {
                        AppBaseActivity.this.finish();
                    }
                }
            }).build().show();
        }

        @Subscribe
        public void onConnectionLost(ConnectionLostEvent event) {
            // The idle flag only chooses between the idle and the plain disconnect message.
            AppBaseActivity.this.showDisconnectDialog(event.isIdle());
        }

        @Subscribe
        public void onConnectionResume(ConnectionResumeEvent event) {
            Toast.makeText(AppBaseActivity.this, R.string.reconnected, Toast.LENGTH_SHORT).show();
        }

        @Subscribe
        public void onConnectionRetry(ConnectionRetryEvent event) {
            Toast.makeText(AppBaseActivity.this, R.string.trying_to_reconnect, Toast.LENGTH_SHORT).show();
        }

        @Subscribe
        public void onInvite(final InviteEvent event) {
            // The invited game is found in the client's game list by the event's target id, and
            // its themed title goes into the message.
            String title = AppHelper.getGameTheme(AppBaseActivity.this, AppBaseActivity.this.client.getGames().find(event.getTargetId())).getTitle();
            // canceledOnTouchOutside(false) stops a tap outside from dropping the invite without
            // sending either an accept or a reject.
            final AlertDialog prompt = new AlertDialog.Builder(AppBaseActivity.this).title(R.string.invite_received_title).content(String.format(AppBaseActivity.this.getString(R.string.invite_message), event.getSenderName(), title)).positiveText(R.string.dialog_accept).negativeText(R.string.dialog_reject).canceledOnTouchOutside(false).onPositive(new AlertDialog.ButtonCallback() {

                @Override
                public void onClick(AlertDialog dialog, DialogAction which) {
                    AppBaseActivity.this.client.getRoom().acceptInvite(event.getInvitationId());
                }
            }).onNegative(new AlertDialog.ButtonCallback() {

                @Override
                public void onClick(AlertDialog dialog, DialogAction which) {
                    AppBaseActivity.this.client.getRoom().rejectInvite(event.getInvitationId());
                }
            }).build();
            prompt.show();
            // The invite dialog closes itself once the invitation expires.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The delay is the event's timeout in seconds times 1000, so 30 s becomes
                    // 30000 ms. An IllegalArgumentException from dismiss is swallowed, so a prompt
                    // whose window is already gone when the timer fires causes no crash.
                    try {
                        prompt.dismiss();
                    } catch (IllegalArgumentException e) {
                    }
                }
            }, event.getTimeoutSeconds() * 1000);
        }

        @Subscribe
        public void onProfile(ProfileInfo profile) {
            // Shows the profile as a dialog fragment under the tag "profile".
            ProfileDialogFragment.newInstance(profile).show(AppBaseActivity.this.getSupportFragmentManager(), "profile");
        }

        @Subscribe
        public void onRateThisApp(RateAppEvent event) {
            // Yes opens the store and marks the app rated, later asks to be reminded, and the
            // neutral button stops further requests.
            new AlertDialog.Builder(AppBaseActivity.this).title(R.string.rate_this_app_title).content(R.string.rate_this_app_text).positiveText(R.string.dialog_yes).neutralText(R.string.rate_never).negativeText(R.string.rate_later).onPositive(new AlertDialog.ButtonCallback() {

                @Override
                public void onClick(AlertDialog dialog, DialogAction which) {
                    AppHelper.openStore(AppBaseActivity.this);
                    AppBaseActivity.this.client.rating().markRated();
                }
            }).onNegative(new AlertDialog.ButtonCallback() {

                @Override
                public void onClick(AlertDialog dialog, DialogAction which) {
                    AppBaseActivity.this.client.rating().remindLater();
                }
            }).onNeutral(new AlertDialog.ButtonCallback() {

                @Override
                public void onClick(AlertDialog dialog, DialogAction which) {
                    AppBaseActivity.this.client.rating().neverAsk();
                }
            }).build().show();
        }

        @Subscribe
        public void onRoomJoin(EmptyMarker event) {
            // From a RoomActivity, openRoom starts a fresh room screen and finishes this one. From
            // any other screen, it brings the room forward.
            AppBaseActivity.this.openRoom();
        }

        @Subscribe
        public void onRoomJoinError(RoomJoinError event) {
            String message;
            // Code 1 means blocked by the host and 2 means kicked. Any other value falls back to
            // the generic join error.
            switch (event.getValue()) {
                case 1:
                    message = AppBaseActivity.this.getResources().getString(R.string.blocked_by_host);
                    break;
                case 2:
                    message = AppBaseActivity.this.getResources().getString(R.string.kicked_from_room);
                    break;
                default:
                    message = AppBaseActivity.this.getResources().getString(R.string.room_join_error);
                    break;
            }
            new AlertDialog.Builder(AppBaseActivity.this).title(R.string.error).content(message).positiveText(R.string.dialog_ok).build().show();
        }

        @Subscribe
        public void onServerAlert(ServerAlertEvent event) {
            new AlertDialog.Builder(AppBaseActivity.this).title(event.getTitle()).content(event.getMessage()).positiveText(R.string.dialog_ok).build().show();
        }
    }

    /**
     * Dismiss-listener target. Forgetting the dialog lets the next connection loss build a new
     * one.
     */
    public final void clearDialog(DialogInterface dialog2) {
        this.dialog = null;
    }

    /**
     * Exceptions from isShowing or dismiss are ignored, and the field is cleared in every case, so
     * later calls see no dialog.
     */
    public final void dismissDialog() {
        if (this.dialog != null) {
            try {
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            } catch (Exception ddd) {
            }
            this.dialog = null;
        }
    }

    @Override
    public boolean isConnectionRequired() {
        // Defaults to true, and subclasses may override it.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean notAvailable;
        // The client may already be set, so it is fetched only when absent.
        if (this.client == null) {
            this.client = AppHelper.getClient(this);
        }
        if (this.client == null || this.client.getSession().isLoggedOut()) {
            notAvailable = true;
        } else {
            notAvailable = false;
        }
        // Without a usable session, the saved state is dropped so that super.onCreate starts
        // fresh. super.onCreate still runs before returnToSplash because Android requires it.
        if (notAvailable) {
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        if (notAvailable) {
            returnToSplash();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the disconnect dialog before the window goes away.
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while finishing, for example after onCreate has already called returnToSplash,
        // so splash is not launched twice.
        if (!isFinishing()) {
            if (this.client == null || this.client.getSession().isLoggedOut()) {
                returnToSplash();
            } else if (!this.client.getConnection().isAlive()) {
                // The connection was lost while the screen was not listening for its event.
                showDisconnectDialog(false);
            } else {
                // With a live connection, the user is sent back into a room they are still joined
                // to.
                rejoinRoomIfNeeded();
            }
        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        // The client or its bus may be null when onCreate could not obtain a session, so
        // registration is skipped in that case.
        if (this.client != null && this.client.getEventBus() != null) {
            this.client.getEventBus().register(this.eventListener);
            Log.d("event listener", "listeners added to " + getClass().getName());
        }
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
        if (this.client != null && this.client.getEventBus() != null) {
            this.client.getEventBus().unregister(this.eventListener);
            Log.d("event listener", "listeners removed from " + getClass().getName());
        }
    }

    public void rejoinRoomIfNeeded() {
        // RoomActivity itself is excluded, which keeps it from reopening itself on every start.
        if (this.client != null && this.client.getRoom() != null && this.client.getRoom().isJoined() && !(this instanceof RoomActivity)) {
            openRoom();
        }
    }

    public final void openRoom() {
        Intent intent = new Intent(this, RoomActivity.class);
        // From any other screen, CLEAR_TOP plus SINGLE_TOP reuses a RoomActivity left on top of
        // the cleared stack. From a RoomActivity, only CLEAR_TOP is set and the current instance
        // finishes below.
        intent.addFlags(this instanceof RoomActivity ? Intent.FLAG_ACTIVITY_CLEAR_TOP : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        if (this instanceof RoomActivity) {
            finish();
        }
    }

    public final void returnToSplash() {
        dismissDialog();
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the whole back stack, so splash becomes the
        // only screen. finish() then closes this one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public final void showDisconnectDialog(boolean idle) {
        // Builds a dialog only for a live activity with no disconnect dialog already showing, so
        // repeated loss events don't stack dialogs.
        if (!isFinishing() && !isDestroyed() && (this.dialog == null || !this.dialog.isShowing())) {
            final AppBaseActivity self = this;
            // Every button and any cancel lead to dismissDialog and then the splash screen.
            // Because cancelable(false) is set, the back key cannot dismiss the dialog and leave
            // the screen disconnected.
            this.dialog = new AlertDialog.Builder(this).title(R.string.error).content(idle ? R.string.disconnect_idle_message : R.string.disconnect_message).positiveText(R.string.try_reconnect).onAny(new AlertDialog.ButtonCallback() {

                @Override
                public void onClick(AlertDialog dialog, DialogAction which) {
                    AppBaseActivity.this.dismissDialog();
                    AppBaseActivity.this.returnToSplash();
                }
            }).cancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    AppBaseActivity.this.dismissDialog();
                    AppBaseActivity.this.returnToSplash();
                }
            }).dismissListener(dialogInterface -> self.clearDialog(dialogInterface)).cancelable(false).build();
            // The state is checked again right before show, and any exception from show is
            // swallowed.
            if (!isFinishing() && !isDestroyed()) {
                try {
                    this.dialog.show();
                } catch (Exception ddd) {
                }
            }
        }
    }
}
