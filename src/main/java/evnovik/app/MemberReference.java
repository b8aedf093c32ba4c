package evnovik.app;

public class MemberReference extends BaseMemberReference {
    /**
     * Passes every argument unchanged to BaseMemberReference.
     */
    public MemberReference(int arity, Object receiver,
                       Class owner, String name, String signature,
                       int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
