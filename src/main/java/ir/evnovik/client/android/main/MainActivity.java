/*
 * Runs the main screen: a navigation drawer whose header shows the account's nickname, phone and
 * avatar, and a content frame that switches between a home fragment and a lobby fragment. onCreate
 * builds the layout, drawer and back handling, then finds or creates both fragments by tag and
 * shows home unless a restored fragment already fills the frame. Drawer picks go through
 * navigateTo, which either swaps fragments or starts other activities. Back presses close the
 * drawer, return from lobby to home, or need a second press within two seconds to disconnect and
 * leave. Subscribed events refresh the badge and header as the buddy service and account change.
 */
package ir.evnovik.client.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import ir.evnovik.client.android.authentication.splash.SplashActivity;
import ir.evnovik.client.android.buddy.list.BuddyListActivity;
import ir.evnovik.client.android.buddy.terms.BuddyListTermsActivity;
import ir.evnovik.client.android.pardakht.PardakhtActivity;
import ir.evnovik.client.android.settings.SettingsActivity;
import ir.evnovik.client.android.support.SupportActivity;

import evnovik.app.AppBaseActivity;
import evnovik.app.AlertDialog;
import evnovik.app.AppHelper;
import evnovik.app.AppServices;
import evnovik.app.BackCallback;
import evnovik.app.BuddyRequestsLoadedEvent;
import evnovik.app.BuddyStatsEvent;
import evnovik.app.CommandSpec;
import evnovik.app.DialogAction;
import evnovik.app.DrawerToggle;
import evnovik.app.HomeFragment;
import evnovik.app.ItemHolder;
import evnovik.app.LobbyFragment;
import evnovik.app.MobileChangedEvent;
import evnovik.app.MyImageEvent;
import evnovik.app.MyNicknameEvent;
import evnovik.app.OfflineMessagesLoadedEvent;
import evnovik.app.R;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on appServices from the base class for the connection, account and buddy service;
 * setupDrawer must have run before any header or badge update.
 */
public class MainActivity extends AppBaseActivity {
    /**
     * Toolbar drawer button that also carries the combined count badge; created in setupDrawer.
     */
    public DrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Header views are set only when the navigation view has a header, so updateHeader and the
     * profile event handlers expect one to exist.
     */
    public ImageView avatarView;
    public TextView nameView;
    public TextView mobileView;
    /**
     * Both are found again by tag in initFragments, so after recreation the restored instances are
     * reused.
     */
    public Fragment lobbyFragment, homeFragment;

    /**
     * Set by the first back press on the home screen and cleared two seconds later by a posted
     * callback; a back press while it is true exits.
     */
    public boolean exitPending = false;

    @Override
    public void refreshOnResume() {
        super.refreshOnResume();
        // A lost connection cleared the account; the header keeps what it showed.
        if (appServices.getConnection().isAlive()) updateHeader();
    }

    public final void openHome() {
        navigateTo(R.id.nav_home);
    }

    public void openLobby(CommandSpec game) {
        showLobby(game);
    }

    /**
     * showHome and showLobby add the fragments under these tags on first use, so a restored
     * activity finds them here; a new instance is made only when none was restored.
     */
    public final void initFragments() {
        homeFragment = getSupportFragmentManager().findFragmentByTag("home");
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        lobbyFragment = getSupportFragmentManager().findFragmentByTag("lobby");
        if (lobbyFragment == null) {
            lobbyFragment = new LobbyFragment();
        }
    }

    /**
     * Checks the class of whatever sits in contentFrame, not whether it is the lobbyFragment field
     * instance.
     */
    public final boolean isLobbyOnTop() {
        return getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof LobbyFragment;
    }

    /**
     * Clears the stored session before disconnecting, then starts the splash screen in a new task
     * with the old task cleared, so this activity and its back stack are gone.
     */
    public final void logout(AlertDialog dialog, DialogAction which) {
        AppHelper.getSession(this).clear();
        appServices.getConnection().disconnect();
        Intent i = new Intent(this, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * navigateTo returns false for every id, so the drawer does not mark the picked item as
     * selected; the drawer closes after the action starts.
     */
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean res = navigateTo(item.getItemId());
        drawerLayout.closeDrawer(GravityCompat.START);
        return res;
    }

    /**
     * Does nothing when the lobby already shows a game equal to gameSpec; otherwise the single
     * lobby instance gets the new game and replaces the frame as a back stack entry. For example
     * showing game A then game B reuses the same fragment, now holding B.
     */
    public final void showLobby(CommandSpec gameSpec) {
        if (isLobbyOnTop() && ((LobbyFragment) lobbyFragment).getGame() != null &&
                ((LobbyFragment) lobbyFragment).getGame().equals(gameSpec)) return;
        ((LobbyFragment) lobbyFragment).setGame(gameSpec);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.addToBackStack(null);
        // The tag is passed only on first add so initFragments can find the fragment after
        // recreation.
        if (lobbyFragment.isAdded())
            transaction.replace(R.id.contentFrame, lobbyFragment);
        else
            transaction.replace(R.id.contentFrame, lobbyFragment, "lobby");
        transaction.commit();
    }

    /**
     * Slides the other way only when leaving the lobby; unlike showLobby this transaction is not
     * added to the back stack.
     */
    public final void showHome() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isLobbyOnTop()) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (homeFragment.isAdded())
            transaction.replace(R.id.contentFrame, homeFragment);
        else
            transaction.replace(R.id.contentFrame, homeFragment, "home");
        transaction.commit();
    }

    /**
     * Maps a drawer menu id to an action: the buddy list opens the terms screen until the session
     * records them accepted, help and terms open pages by name, and exit asks for confirmation
     * before logout. Unknown ids do nothing.
     */
    public boolean navigateTo(int id) {
        if (id == R.id.nav_home) {
            showHome();
        } else if (id == R.id.nav_buddyList) {
            Class<?> i;
            if (AppHelper.getSession(this).isBuddyTermsAccepted()) {
                i = BuddyListActivity.class;
            } else {
                i = BuddyListTermsActivity.class;
            }
            startActivity(new Intent(this, i));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_contact_us) {
            startActivity(new Intent(this, SupportActivity.class));
        } else if (id == R.id.nav_help) {
            AppHelper.openPage(this, "help");
        } else if (id == R.id.nav_terms) {
            AppHelper.openPage(this, "terms");
        } else if (id == R.id.nav_vip) {
            startActivity(new Intent(this, PardakhtActivity.class));
        } else if (id == R.id.nav_exit) {
            new AlertDialog.Builder(this)
                    .title(R.string.exit_account)
                    .content(R.string.exit_account_confirm)
                    .positiveText(R.string.dialog_yes)
                    .negativeText(R.string.dialog_no)
                    .onPositive((dialog, which) -> logout(dialog, which))
                    .build()
                    .show();
        }
        return false;
    }

    /**
     * Reads the current account, e.g. a mobile of +989121234567 is shown as 09121234567 through
     * formatPhone.
     */
    public final void updateHeader() {
        updateBadge();
        nameView.setText(appServices.getAccount().getNickname());
        mobileView.setText(formatPhone(appServices.getAccount().getMobile()));
        AppHelper.getImageLoader(this).load(appServices.getAccount().getAvatarUrl(), avatarView);
    }

    public final void updateBadge() {
        int count;
        // Pending requests plus messages, capped at 99 for display: 80 + 45 = 125 shows as 99.
        count = appServices.getBuddyService().getPendingRequestCount() + appServices.getBuddyService().getMessageCount();
        if (count > 99) count = 99;
        // At zero the toolbar badge is hidden but its text is still set to 0.
        drawerToggle.setBadgeVisible(count > 0);
        drawerToggle.setBadgeText(String.valueOf(count));
        MenuItem buddyListItem = navigationView.getMenu().findItem(R.id.nav_buddyList);
        View actionView = buddyListItem.getActionView();
        // The menu item's badge is updated only when the item has an action view.
        if (actionView != null) {
            TextView textView = actionView.findViewById(R.id.badge_text_view);
            if (count > 0) {
                textView.setText(String.valueOf(count));
                textView.setVisibility(View.VISIBLE);
            } else
                textView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    public final String formatPhone(String phone) {
        // Numbers without the +98 prefix come back unchanged; a null phone throws.
        if (phone.startsWith("+98")) {
            phone = phone.replace("+98", "0");
        }
        return phone;
    }

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle, so it takes
     * over system back: an open drawer closes first, then the lobby returns home, otherwise the
     * two-press exit runs.
     */
    public final void setupBackPress() {
        BackCallback callback = new BackCallback(true) {
            @Override
            public void handleBackPress() {
                if (MainActivity.getDrawerLayout(MainActivity.this) != null
                        && MainActivity.getDrawerLayout(MainActivity.this).isDrawerOpen(GravityCompat.START)) {
                    MainActivity.getDrawerLayout(MainActivity.this).closeDrawer(GravityCompat.START);
                } else if (MainActivity.checkLobbyOnTop(MainActivity.this)) {
                    MainActivity.navigateHome(MainActivity.this);
                } else {
                    // a second back press within two seconds leaves the app
                    if (exitPending) {
                        // Disconnects before finishAffinity finishes this activity and those below
                        // it in the task.
                        MainActivity.getAppServices(MainActivity.this).getConnection().disconnect();
                        finishAffinity();
                    } else {
                        exitPending = true;
                        Toast.makeText(MainActivity.this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show();
                        // Posted on the main looper, so the reset runs on the UI thread that also
                        // reads exitPending.
                        new Handler(Looper.getMainLooper()).postDelayed(this::resetExitPending, 2000);
                    }
                }
            }

            public final void resetExitPending() {
                exitPending = false;
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public final void setupDrawer(Toolbar toolbar) {
        drawerLayout = findViewById(R.id.drawer_layout);
        // Copies the configuration's layout direction onto the drawer so it opens from the start
        // edge in both LTR and RTL locales.
        drawerLayout.setLayoutDirection(getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        navigationView = findViewById(R.id.nav_view);
        if (navigationView.getHeaderCount() > 0) {
            View headerView = navigationView.getHeaderView(0);
            avatarView = headerView.findViewById(R.id.avatar);
            nameView = headerView.findViewById(R.id.name);
            mobileView = headerView.findViewById(R.id.mobile);
        }
        drawerToggle = new DrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the toggle icon to the drawer's current open or closed state.
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(item -> onNavigationItemSelected(item));
    }

    /**
     * Must run before initFragments and openHome, which use the content frame and drawer it sets
     * up.
     */
    public final void initLayout() {
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setupDrawer(toolbar);

        setupBackPress();
    }

    /**
     * Static accessors the back callback uses to reach this activity's members.
     */
    public static DrawerLayout getDrawerLayout(MainActivity activity) {
        return activity.drawerLayout;
    }

    public static void navigateHome(MainActivity activity) {
        activity.openHome();
    }

    public static boolean checkLobbyOnTop(MainActivity activity) {
        return activity.isLobbyOnTop();
    }

    public static AppServices getAppServices(MainActivity activity) {
        return activity.appServices;
    }

    @Subscribe
    public void onBuddyRequest(ItemHolder ev) {
        // Only incoming requests change the pending count, so outgoing ones skip the refresh.
        if (ev.getItem().isOutgoing()) return;
        updateBadge();
    }

    @Subscribe
    public void onBuddyRequestsLoaded(BuddyRequestsLoadedEvent ev) {
        updateBadge();
    }

    @Subscribe
    public void onBuddyStats(BuddyStatsEvent ev) {
        updateBadge();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is already finishing after the base setup, no layout is built.
        if (isFinishing()) return;

        initLayout();

        initFragments();

        // After recreation the fragment manager restores the previous content, so showing home
        // would replace it; only a fresh start or an empty frame reaches openHome.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) != null)
                return;
        }

        openHome();
    }

    /**
     * Profile events each update one header field without reloading the whole account.
     */
    @Subscribe
    public void onMyImage(MyImageEvent e) {
        AppHelper.getImageLoader(this).load(e.getUrl(), avatarView);
    }

    @Subscribe
    public void onMyMobile(MobileChangedEvent e) {
        mobileView.setText(formatPhone(e.getMobile()));
    }

    @Subscribe
    public void onMyNickname(MyNicknameEvent e) {
        nameView.setText(e.getNickname());
    }

    @Subscribe
    public void onOfflineMessagesLoaded(OfflineMessagesLoadedEvent e) {
        updateBadge();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
