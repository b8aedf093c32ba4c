/*
 * Callbacks for changes in the selection count and for items selected or removed by position.
 */
package evnovik.app;

public interface SelectionListener extends ListenerBase {
  void onSelectionChanged(int count, boolean isSelected);

  void onItemSelected(int position);

  void onItemRemoved(int position);
}
