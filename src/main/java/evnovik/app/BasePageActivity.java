package evnovik.app;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/**
 * A page of the logged-in app: its layout and title come from the subclass, and up goes back.
 */
public abstract class BasePageActivity extends AppBaseActivity {
    public abstract int getLayoutId();

    public abstract int getTitleId();

    /** Whether the layout holds its own toolbar (id toolbar) to use as the action bar. */
    public boolean showsToolbar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base may finish the screen during onCreate. In that case no layout is set.
        if (isFinishing()) return;
        setContentView(getLayoutId());
        if (showsToolbar()) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // A layout without a toolbar id keeps whatever action bar the theme gives.
            if (toolbar != null) setSupportActionBar(toolbar);
        }
        ActionBar bar = getSupportActionBar();
        // A theme without an action bar gives null, and then no title or up button is set.
        if (bar != null) {
            bar.setTitle(getTitleId());
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
