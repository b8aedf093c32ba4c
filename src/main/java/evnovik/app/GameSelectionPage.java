package evnovik.app;

public class GameSelectionPage extends MenuPage  {

    public GameSelectionPage(FragmentManager2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public String getTitle() {
        return getText(PageRes.titleText);
    }

    @Override
    public int getIconRes() {
        // Shows a different icon when there is more than one game to choose from.
        if (hasChoices())
            return PageRes.iconMultiple;
        return PageRes.iconSingle;
    }

    @Override
    public void onClick(int position, boolean checked, boolean fromUser) {
        // Opens a chooser over every listed game.
        getHost().getNavigator().openSelection(model.getGameList().getItems());
    }

    @Override
    public boolean hasChoices() {
        // A single game counts as no choice.
        return model.getGameList().getItems().size() > 1;
    }

    @Override
    public void setSelected(boolean active) {
        super.setSelected(active);
    }
}
