/*
 * Maps the ids 0 and 1 to the two Component classes in a TypeMap.
 */
package evnovik.app;

public class ComponentRegistry extends TypeMap<Component> {
    public ComponentRegistry() {
        this.put(0, PrimaryComponent.class);
        this.put(1, SecondaryComponent.class);
    }
}
