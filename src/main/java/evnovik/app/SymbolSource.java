/*
 * Supplies one symbol character together with its Layout.
 */
package evnovik.app;

public interface SymbolSource {
    public char getSymbol();

    public Layout getLayout();
}
