/*
 * Objects that expose a Binding and report whether they are bound.
 */
package evnovik.app;

public interface Bindable {
    public Binding getBinding();

    public boolean isBound();
}
