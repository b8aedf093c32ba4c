package evnovik.app;

public class ActiveStateHandler extends StateHandler
{
    public ActiveStateHandler(ScreenManager screenManager)
    {
        super(screenManager);
    }

    @Override
    public void onActiveChanged(boolean value)
    {
        // Title and subtitle are set on every change. The connection is resumed and the session
        // refreshed only when the state turns active.
        super.onActiveChanged(value);

        setTitle(ScreenStrings.activeTitle);
        setSubtitle(ScreenStrings.activeSubtitle);

        if (value)
        {
            getServices().getConnection().resume();
            getServices().getSession().refresh();
        }
    }
}
