/*
 * Exposes one getter that returns a ChatMessage view model.
 */
package evnovik.app;

public interface ViewProvider {

    ChatMessage getViewModel();
}
