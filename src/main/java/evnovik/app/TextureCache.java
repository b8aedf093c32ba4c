/*
 * Groups three pools, each built as BoundedPool(256), and a 32-slot Variable array whose slots
 * start null.
 */
package evnovik.app;

public class TextureCache {
    public ObjectPool<Row> primaryCache = new BoundedPool<>(256);
    public ObjectPool<Row> secondaryCache = new BoundedPool<>(256);
    public ObjectPool<Variable> entryCache = new BoundedPool<>(256);
    public Variable[] slots = new Variable[32];
}
