/*
 * LoaderProvider whose factory hooks build a DefaultGameTheme from the stored context and a
 * PageFragment for page items from the context passed in.
 */
package evnovik.app;

import android.content.Context;

public class PageLoaderProvider extends LoaderProvider {
    public PageLoaderProvider(Context context) {
        super(context);
    }

    @Override
    public GameTheme createTheme() {
        return new DefaultGameTheme(this.context);
    }

    @Override
    public BaseFragment<PageItem> createFragment(Context context) {
        return new PageFragment(context);
    }
}
