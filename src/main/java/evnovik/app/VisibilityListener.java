/*
 * View contract for switching a component's visibility and enabled state on and off.
 */
package evnovik.app;

public interface VisibilityListener extends ViewContract {
    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
