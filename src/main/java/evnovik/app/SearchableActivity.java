package evnovik.app;

import android.os.Bundle;
import android.view.Menu;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public abstract class SearchableActivity extends BasePageActivity {

    public MaterialSearchView searchView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_with_toolbar_with_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If super.onCreate finished the activity, the views are not bound and searchView stays
        // null.
        if (isFinishing()) {
            return;
        }

        searchView = findViewById(R.id.search_view);
        if (searchView != null) {
            searchView.setVoiceSearch(false);
            // Both listener callbacks pass the query to onSearchQuery and report it as handled.
            searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    onSearchQuery(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    onSearchQuery(query);
                    return true;
                }
            });
            setupBackHandler();
        }
    }

    private void setupBackHandler() {
        final BackCallback backCallback = new BackCallback(true) {
            @Override
            public void handleBackPress() {
                // If searchView.s() holds, searchView.m() consumes the press. Otherwise the
                // callback disables itself for good and re-dispatches, so the press reaches the
                // next handler instead of coming back here.
                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                    return;
                }

                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // searchView is null here if the layout has no R.id.search_view.
        searchView.setMenuItem(menu.findItem(R.id.search));
        return super.onCreateOptionsMenu(menu);
    }

    public abstract void onSearchQuery(String query);
}
