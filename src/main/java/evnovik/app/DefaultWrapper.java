/*
 * Provider always built on ProtoStringMessage's default instance; the BuilderTag argument is
 * ignored.
 */
package evnovik.app;

public final class DefaultWrapper extends BaseProvider implements Bindable {

    public DefaultWrapper(BuilderTag tag) {
        super(ProtoStringMessage.getDefaultInstance());
    }

}
