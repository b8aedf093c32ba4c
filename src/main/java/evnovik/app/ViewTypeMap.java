package evnovik.app;

/**
 * Maps list view type ids 0 to 4 to their controller classes; insertion order does not matter.
 */
public class ViewTypeMap extends TypeMap<ListController> {
    public ViewTypeMap() {
        put(0, FirstListController.class);
        put(1, SecondListController.class);
        put(3, FourthListController.class);
        put(2, ThirdListController.class);
        put(4, FifthListController.class);
    }
}
