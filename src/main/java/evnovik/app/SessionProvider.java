/*
 * Provider whose base is built from the default ProtoMessage instance.
 */
package evnovik.app;

public final class SessionProvider extends BaseProvider implements Bindable {

    public SessionProvider(ProviderConfig config) {
        super(ProtoMessage.getDefaultInstance());
    }
}
