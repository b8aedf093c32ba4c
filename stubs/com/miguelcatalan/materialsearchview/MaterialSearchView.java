// Stand-in for MaterialSearchView (Miguel Catalan; shrunk members: h = OnQueryTextListener with
// a = onQueryTextChange and b = onQueryTextSubmit, s = isSearchOpen, m = closeSearch): a search field
// over the toolbar, opened by its menu item, that reports the text as it is typed.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {
    public final EditText field;
    public h listener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new EditText(context);
        field.setSingleLine(true);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.a(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        field.setOnEditorActionListener((v, actionId, event) -> listener != null && listener.b(field.getText().toString()));
        setVisibility(GONE);
    }

    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setOnQueryTextListener(h listener) {
        this.listener = listener;
    }

    /** The menu item that opens the search field. */
    public void setMenuItem(MenuItem item) {
        if (item != null) item.setOnMenuItemClickListener(i -> {
            showSearch();
            return true;
        });
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        field.requestFocus();
    }

    /** isSearchOpen() */
    public boolean s() {
        return getVisibility() == VISIBLE;
    }

    /** closeSearch() */
    public void m() {
        field.setText("");
        setVisibility(GONE);
    }

    public interface h {
        /** onQueryTextChange */
        boolean a(String query);

        /** onQueryTextSubmit */
        boolean b(String query);
    }
}
