/*
 * Contract for turning a TransformSource into some result object.
 */
package evnovik.app;

public abstract interface Transformer {
    public abstract Object transform(TransformSource source);
}
