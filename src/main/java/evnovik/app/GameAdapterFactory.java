/*
 * A TaskFactory whose theme is a LocalizedStringProvider over the factory's own context field, and
 * whose fragment is a HokmTableView built on the context passed to createFragment.
 */
package evnovik.app;

import android.content.Context;

public class GameAdapterFactory extends TaskFactory {

    public GameAdapterFactory(Context context) {
        super(context);
    }

    @Override
    public GameTheme createTheme() {
        return new LocalizedStringProvider(context);
    }

    @Override
    public BaseFragment<Controller> createFragment(Context context) {
        return new HokmTableView(context);
    }
}
