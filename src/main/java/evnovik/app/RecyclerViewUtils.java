/*
 * Scroll-position checks for a RecyclerView whose layout manager is a LinearLayoutManager; isAtEnd
 * is isNearEnd with no margin.
 */
package evnovik.app;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    public static boolean isAtEnd(@NonNull RecyclerView recyclerView) {
        return isNearEnd(recyclerView, 0);
    }

    public static boolean isNearEnd(@NonNull RecyclerView recyclerView, int near) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        // Adds the laid-out child count to the first visible position; with 8 children from
        // position 42 of 50 items and near 0, 50 >= 50 gives true.
        return firstVisiblePosition + linearLayoutManager.findFirstVisibleItemPosition() >= totalItemCount - near;
    }

    public static boolean isNearStart(@NonNull RecyclerView recyclerView, int near) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // True when the first visible position is at most near, for example position 2 with near
        // 3.
        return firstVisiblePosition <= near;
    }
}
