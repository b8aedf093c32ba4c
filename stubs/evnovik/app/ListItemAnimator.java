// Stand-in for the RecyclerView item animator the home list uses (AndroidX DefaultItemAnimator): the
// stand-in RecyclerView rebinds rows without animating them.
package evnovik.app;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemAnimator extends RecyclerView.ItemAnimator {
}
