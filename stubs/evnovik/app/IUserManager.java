// Stand-in for the SmartFox client's IUserManager, the type of the first-commit UserManager: the users
// the client knows, by id and by name.
package evnovik.app;

import java.util.List;

public interface IUserManager {
    void add(UserProfile user);

    void remove(UserProfile user);

    void clear();

    UserProfile findByName(String name);

    UserProfile getAt(int id);

    boolean contains(UserProfile user);

    int size();

    List<UserProfile> getAll();

    ClientContext getOwner();
}
