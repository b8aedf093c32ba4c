/*
 * Shows the splash screen and, one second after each start, asks the authenticator to log in. The
 * outcome arrives as bus events. A login opens the main screen, an unverified account opens the
 * join flow at verify, and an unregistered one opens it at terms. A connection failure shows a
 * retry-or-exit dialog, and retrying calls the same login again. Each navigation finishes this
 * activity before starting the next one, so the splash screen does not stay behind it.
 */
package ir.evnovik.client.android.authentication.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import ir.evnovik.client.android.authentication.join.JoinActivity;
import ir.evnovik.client.android.main.MainActivity;

import evnovik.app.BaseActivity;
import evnovik.app.ConnectionFailureEvent;
import evnovik.app.LoginEvent;
import evnovik.app.NotVerifiedEvent;
import evnovik.app.R;
import evnovik.app.ReservedHolderD;
import evnovik.app.BackCallback;
import evnovik.app.AlertDialog;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity {
    private void initUi() {
        setContentView(R.layout.activity_splash);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView version = findViewById(R.id.version);
        version.setText("v2.17.8");
        // keep the version label above the bottom system inset
        ViewCompat.setOnApplyWindowInsetsListener(version, (v, a) -> {
            Insets bars = a.getInsets(WindowInsetsCompat.Type.systemBars());
            // The bottom padding is replaced by the system bar inset rather than added to it, and
            // the insets are returned unconsumed so other views still receive them.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bars.bottom);
            return a;
        });
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(true) {
            @Override
            public void handleBackPress() {
                // Back closes every activity in the task and then ends the process.
                finishAffinity();
                System.exit(0);
            }
        });
    }

    public final void openMain() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    public final void openVerify() {
        finish();
        Intent intent = new Intent(this, JoinActivity.class);
        intent.putExtra("page", "verify");
        startActivity(intent);
    }

    public final void openTerms() {
        finish();
        Intent intent = new Intent(this, JoinActivity.class);
        intent.putExtra("page", "terms");
        startActivity(intent);
    }

    @Subscribe
    public void onLogin(LoginEvent e) {
        // login achieved
        openMain();
    }

    @Subscribe
    public void onConnectionFailure(ConnectionFailureEvent event) {
        // The dialog cannot be cancelled, so the user must retry or exit. Exit, and dismissal other
        // than by retrying, close all activities.
        final boolean[] retrying = {false};
        new AlertDialog.Builder(this)
                .title(R.string.error)
                .content(R.string.check_your_connection)
                .positiveText(R.string.try_reconnect)
                .negativeText(R.string.exit)
                .onPositive((x, e) -> {
                    retrying[0] = true;
                    reconnect();
                })
                .onNegative((x, e) -> {
                    finishAffinity();
                })
                .dismissListener(d -> {
                    if (!retrying[0]) {
                        finishAffinity();
                    }
                })
                .cancelable(false)
                .build()
                .show();
    }

    @Subscribe
    public void onNotVerified(NotVerifiedEvent e) {
        // account not verified yet
        openVerify();
    }

    @Subscribe
    public void onNotRegistered(ReservedHolderD e) {
        // account not registered yet
        openTerms();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every onStart, so coming back to the splash screen triggers another login
        // attempt after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            reconnect();
        }, 1000L);
    }

    public final void reconnect() {
        services.authenticator().startLogin();
    }
}
