// Stand-in for androidx.appcompat.app.AppCompatActivity, built on the platform Activity: the support action bar
// (the window's own, or a Toolbar set as the action bar, with the options menu), the support fragment manager over the platform
// fragments, and the back dispatcher.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;
    private FragmentManager supportFragmentManager;
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(AppCompatActivity.super::onBackPressed);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) supportActionBar = new ActionBar(getActionBar());
        return supportActionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // The toolbar takes the window action bar's place, and shows the activity's options menu once it is made.
        if (getActionBar() != null) getActionBar().hide();
        supportActionBar = toolbar == null ? null : new ActionBar(toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getTitle());
            toolbar.setNavigationOnClickListener(v -> onSupportNavigateUp());
            toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
            toolbar.post(() -> onCreateOptionsMenu(toolbar.getMenu()));
        }
    }

    public boolean onSupportNavigateUp() {
        // This stub runs back here. AppCompat navigates to the parent activity instead, and
        // returns false without one.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) supportFragmentManager = new FragmentManager(getFragmentManager());
        return supportFragmentManager;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && supportActionBar != null && supportActionBar.isHomeAsUp()) {
            return onSupportNavigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        backDispatcher.clear();
        super.onDestroy();
    }
}
