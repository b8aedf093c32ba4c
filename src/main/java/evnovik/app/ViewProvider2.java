/*
 * Supplies a view from a RecyclerView for an int argument and can be invalidated.
 */
package evnovik.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract interface ViewProvider2
{
  public abstract void invalidate();
  
  public abstract View getItemView(RecyclerView paramRecyclerView, int paramInt);
}
