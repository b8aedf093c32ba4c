/*
 * Callback pair for an action view: one method runs when the view expands and the other when it
 * collapses; the interface is marked deprecated.
 */
package evnovik.app;

@Deprecated
public interface ActionViewListener {
  public void onActionViewExpanded();

  public void onActionViewCollapsed();
}
