/*
 * Comparable entries exposing a name, a subtitle list, an integer type and an expandable flag.
 */
package evnovik.app;

import java.util.List;

public interface Labelled extends Comparable<Labelled> {
    public String getName();

    public List<String> getSubtitles();

    public int getType();

    public boolean isExpandable();
}
