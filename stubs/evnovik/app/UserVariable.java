// Stand-in for the SmartFox client's SFSUserVariable: a user's named value (name, photo, mobile,
// point<game>, viptime, vipB, ready, ...); a null value removes it.
package evnovik.app;

public class UserVariable extends BaseVariable {
    public UserVariable(String name, Object value) {
        super(name, value, -1);
    }

    public static UserVariable fromArray(ValueList array) {
        return new UserVariable(array.getString(0), array.getElement(2));
    }
}
