package evnovik.app;

/**
 * The pasur actions by type: 0 a card played, 1 the cards chosen for it, 2 a deal, 3 the collect, 4
 * the end of a round.
 */
public class ViewTypeMap extends TypeMap<ListController> {
    public ViewTypeMap() {
        put(0, FirstListController.class);
        put(1, SecondListController.class);
        put(3, PageSwapHandler.class);
        put(2, ItemListPacket.class);
        put(4, FifthListController.class);
    }
}
