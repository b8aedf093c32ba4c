/*
 * Shows a bundled HTML help page in a WebView, chosen by the intent's "page" extra. The action bar
 * title is set to the loaded page's title. On API 24 and above, the app resources are switched to
 * the "fa" locale and its layout direction.
 */
package ir.evnovik.client.android.help;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import evnovik.app.BasePageActivity;
import evnovik.app.R;

public class HelpActivity extends BasePageActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public int getTitleId() {
        return R.string.help_pages_loading_title;
    }

    public final void applyLocale() {
        // The locale change is applied only on Android N (API 24) and later; on older versions the
        // resources keep their current configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            Locale newLocale = new Locale("fa");
            configuration.setLocale(newLocale);
            configuration.setLayoutDirection(newLocale);
            resources.updateConfiguration(configuration, null);
        }
    }

    public final void loadHelpPage() {
        final WebView web = findViewById(R.id.web);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title shown while loading comes from getTitleId. It is replaced by the HTML
                // document's title once the page finishes loading, if the activity has an action
                // bar.
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(view.getTitle());
                }
            }
        });

        if (getIntent().getExtras() != null) {
            final String page = getIntent().getStringExtra("page");
            web.loadUrl(String.format("file:///android_asset/html/%s.html", page));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        loadHelpPage();
        applyLocale();
    }

}
