/*
 * After the base handling, a LayoutSnapshot overwrites the context's layout: the entries are
 * cleared, the enabled flag is copied, and start and end are copied only when enabled.
 */
package evnovik.app;

public class LayoutStateSync extends Page {


    @Override
    public void apply(GameContext context, PageState stateBlock) {
        super.apply(context, stateBlock);

        if (stateBlock instanceof LayoutSnapshot) {
            LayoutSnapshot syncBlock = (LayoutSnapshot) stateBlock;
            LayoutState layout = context.getLayoutState();
            layout.getEntries().clear();
            layout.setEnabled(syncBlock.isEnabled());

            // When disabled, start and end keep their earlier values.
            if (syncBlock.isEnabled()) {
                layout.setStart(syncBlock.getStart());
                layout.setEnd(syncBlock.getEnd());
            }
        }
    }

    @Override
    public int getId() {
        return 0x2DA;
    }
}
