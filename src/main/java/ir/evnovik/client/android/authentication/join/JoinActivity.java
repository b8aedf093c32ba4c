/*
 * Runs the account join flow as a series of fragment pages, shown one at a time in a single frame.
 * The pages are kept in a map by tag. The first page comes from the launching intent's extra or
 * defaults to terms, and later pages are reached by calling showPage from outside. The chosen join
 * method is held here, saved as its id with the instance state and rebuilt in onCreate. Back
 * presses walk back through the fragment back stack and, once it is empty, disconnect the
 * container's connection before leaving.
 */
package ir.evnovik.client.android.authentication.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.evnovik.client.android.authentication.splash.SplashActivity;

import java.util.HashMap;

import evnovik.app.AppServices;
import evnovik.app.BaseActivity;
import evnovik.app.ConnectionFailureEvent;
import evnovik.app.InsetsHelper;
import evnovik.app.JoinBaseFragment;
import evnovik.app.JoinMethod;
import evnovik.app.JoinMethodFragment;
import evnovik.app.JoinRegisterMobileFragment;
import evnovik.app.NicknameFragment;
import evnovik.app.R;
import evnovik.app.TermsFragment;
import evnovik.app.VerifyFragment;
import evnovik.app.BackCallback;
import evnovik.app.AlertDialog;
import org.greenrobot.eventbus.Subscribe;

public class JoinActivity extends BaseActivity {
    /**
     * Keyed by the tags terms, select, mobile, verify and nickname; showPage looks pages up here.
     */
    public HashMap<String, JoinBaseFragment> pages;
    public JoinMethod connectionMethod;

    private AppServices getContainer() {
        return services;
    }

    public JoinMethod getVerificationChannel() {
        return connectionMethod;
    }

    public void showPage(String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left,R.anim.slide_out_right, R.anim.slide_in_right,R.anim.slide_out_left)
                .replace(R.id.frame, pages.get(tag), tag);
        // Only a replacement of an existing page goes on the back stack, so the first page shown
        // has nothing to pop and a back press from it leaves the flow.
        if (getSupportFragmentManager().findFragmentById(R.id.frame) != null) {
            transaction.addToBackStack("");
        }
        transaction.commit();
    }

    public void returnToSplash() {
        finish();
        startActivity(new Intent(this, SplashActivity.class));
    }

    public final void initPages(Bundle savedInstanceState) {
        pages = new HashMap<>();
        pages.put("terms", new TermsFragment());
        pages.put("select", new JoinMethodFragment());
        pages.put("mobile", new JoinRegisterMobileFragment());
        pages.put("verify", new VerifyFragment());
        pages.put("nickname", new NicknameFragment());
        Intent intent = getIntent();
        // A null intent leaves the frame empty.
        if (intent != null) {
            String page = intent.getStringExtra("page");
            // An explicit "page" extra wins on a fresh start, so the splash screen can open the
            // flow at verify or terms; a restored page is kept.
            if (page != null && savedInstanceState == null) {
                showPage(page);
            } else {
                // After a restore the fragment manager brings back the page that was showing, so
                // only a fresh start opens terms.
                if (savedInstanceState == null) {
                    showPage("terms");
                }
            }
        }
    }

    public final void initViews() {
        setContentView(R.layout.activity_join);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.join_evnovik);
        }
        setupInsets();
        registerBackHandler();
    }

    public void setMethod(JoinMethod connectionMethod) {
        this.connectionMethod = connectionMethod;
    }

    public final void registerBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(true) {
            @Override
            public void handleBackPress() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    // leaving the join flow: drop the connection and let the dispatcher handle the press
                    getContainer().getConnection().disconnect();
                    // Disabling this callback before re-dispatching makes the dispatcher skip it,
                    // so the press falls through to the default handling instead of coming back
                    // here.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    public final void setupInsets() {
        View appBar = findViewById(R.id.frame);
        View root = findViewById(R.id.root);
        InsetsHelper.applyInsets(root, appBar);
    }

    @Subscribe
    public void onConnectionFailure(ConnectionFailureEvent event) {
        // The frame's fragment is cast to JoinBaseFragment, so each page put in the frame is
        // expected to be one; its loading state is cleared before the error dialog is shown.
        JoinBaseFragment fragment = (JoinBaseFragment) getSupportFragmentManager().findFragmentById(R.id.frame);
        if (fragment != null) {
            fragment.setLoading(false);
        }
        new AlertDialog.Builder(this)
                .title(R.string.error)
                .content(R.string.check_your_connection)
                .positiveText(R.string.dialog_ok)
                .build()
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chosen method is restored before the pages are built so they can read it through
        // getVerificationChannel.
        if (savedInstanceState != null) {
            // When the saved state has no method entry, getInt yields 0 and that is the value
            // fromId receives.
            connectionMethod = JoinMethod.fromId(savedInstanceState.getInt("method"));
        }
        initViews();
        initPages(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (connectionMethod != null) {
            outState.putInt("method", connectionMethod.getId());
        }
        super.onSaveInstanceState(outState);
    }
}
