/*
 * A BasePresenter built with 0, constructible only from its own package.
 */
package evnovik.app;

public final class DefaultPresenter extends BasePresenter {
    protected DefaultPresenter() {
        super(0);
    }
}
