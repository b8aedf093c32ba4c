package evnovik.app;

import java.util.List;
import java.util.Map;

/**
 * Gives font entries for a family name.
 */
public interface FontLookup {
  /** Returns the font entries for the given family name, grouped by an integer key. */
  Map<Integer, List<FontEntry>> getFontLists(String family);
}
