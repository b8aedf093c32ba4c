/*
 * Page with id 720. After the base handling, it tracks the op code as an id when the command data
 * is a TrackedIdMarker.
 */
package evnovik.app;

public class TrackedIdHandler extends Page {
    @Override
    public int getId() {
        return 720;
    }

    @Override
    public void onCommand(GameContext context, int op, Object data) {
        super.onCommand(context, op, data);

        if(data instanceof TrackedIdMarker) {
            trackId(context, op);
        }
    }

    private void trackId(GameContext context, int id) {
        // The contains check keeps the list free of duplicates; an IdFilter, if present, is still
        // sent the id each time.
        if(!context.getTracking().getIds().contains(id)) {
            context.getTracking().getIds().add(id);
        }

        IdFilter filter = context.getComponents().get(IdFilter.class);
        if(filter != null)
            filter.add(id);
    }
}
