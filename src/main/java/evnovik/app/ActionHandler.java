/*
 * Contract for handling an ActionRequest and writing the outcome to a ResponseWriter; the nested
 * default only finishes the writer.
 */
package evnovik.app;

public interface ActionHandler {
    void handle(ActionRequest request, ResponseWriter writer);

    public static class DefaultHandler implements ActionHandler {

        @Override
        public void handle(ActionRequest request, ResponseWriter writer) {
            writer.finish();
        }
    }
}
