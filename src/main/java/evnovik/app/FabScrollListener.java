package evnovik.app;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * يُخفي الـ FAB عند التمرير للأسفل ويُظهره عند التمرير للأعلى
 */
public class FabScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Distance scrolled since the last toggle, counting only the direction that would change
     * fabHidden.
     */
    public int scrollDistance = 0;
    public boolean fabHidden = false;
    public FloatingActionButton fab;

    public FabScrollListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // عند الاقتراب من نهاية القائمة، أظهر الـ FAB
        if (RecyclerViewUtils.isNearEnd(recyclerView, 3)) {
            fab.show();
            fabHidden = false;
            scrollDistance = 0;
            return;
        }

        // إخفاء عند التمرير للأسفل
        if (scrollDistance > 20 && !fabHidden) {
            fab.hide();
            fabHidden = true;
            scrollDistance = 0;
        }
        // إظهار عند التمرير للأعلى
        else if (scrollDistance < -20 && fabHidden) {
            fab.show();
            fabHidden = false;
            scrollDistance = 0;
        }

        // تجميع المسافة فقط عند التمرير في الاتجاه الصحيح
        if ((!fabHidden && dy > 0) || (fabHidden && dy < 0)) {
            scrollDistance += dy;
        }
    }
}
