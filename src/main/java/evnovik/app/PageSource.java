package evnovik.app;

import java.util.List;

/**
 * An interface for a source of pages.
 */
public interface PageSource extends GameLogic<PageListener> {

    /**
     * Tells whether the given page number is available.
     */
    boolean hasPage(int pageNumber);

    int[] getPages();

    boolean isLoaded();

    void loadPage(int pageNumber);

    List<Integer> getPageList();
}
