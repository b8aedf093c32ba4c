/*
 * Page with id 711 that makes the menu bar visible on entry, after the base Page setup runs.
 */
package evnovik.app;

public class MainMenuPage extends Page {
    @Override
    public int getId() {
        return 711;
    }

    @Override
    public void onEnter(GameContext ctx, PageState state) {
        super.onEnter(ctx, state);
        ctx.getScreen().getMenuBar().setVisible(true);
    }

}
