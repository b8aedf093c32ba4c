/*
 * Wraps a list of integer ids; getIds returns the very list passed to the constructor, not a copy.
 */
package evnovik.app;

import java.util.List;

public class IdList {
    public List<Integer> ids;

    public IdList(List<Integer> ids) {
        this.ids = ids;
    }

    public List<Integer> getIds() {
        return ids;
    }
}
