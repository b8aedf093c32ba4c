/*
 * Holds a Java class with a module name; equality, hashing and toString use only the class.
 */
package evnovik.app;

public final class ModuleClassRef implements ClassSupplier {
    public final Class<?> jClass;
    public final String moduleName;

    public ModuleClassRef(Class<?> cls, String moduleName) {
        // Both arguments go through checkNotNullParameter before being stored.
        KotlinChecks.checkNotNullParameter(cls, "jClass");
        KotlinChecks.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = cls;
        this.moduleName = moduleName;
    }

    @Override
    public Class<?> getClassType() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object obj) {
        // Two refs to the same class with different module names are equal, which matches a
        // hashCode taken from the class alone.
        return (obj instanceof ModuleClassRef) && KotlinChecks.areEqual(getClassType(), ((ModuleClassRef) obj).getClassType());
    }

    @Override
    public int hashCode() {
        return getClassType().hashCode();
    }

    @Override
    public String toString() {
        return getClassType() + " (Kotlin reflection is not available)";
    }
}
