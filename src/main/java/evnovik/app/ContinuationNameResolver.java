/*
 * Finds the name of the Java module that a continuation's class belongs to. It reaches
 * Class.getModule, Module.getDescriptor and ModuleDescriptor.name through reflection.
 * resolveMethods looks the three methods up and stores the result in a static field.
 * getContinuationName then calls them one after another and returns null at the first null link,
 * or when the lookup failed.
 */
package evnovik.app;

import java.lang.reflect.Method;

public final class ContinuationNameResolver {
    public static final ContinuationNameResolver INSTANCE = new ContinuationNameResolver();
    /**
     * Marker stored when lookup fails; it is compared by identity, so later calls return null
     * without reflecting again.
     */
    public static final ModuleReflection EMPTY = new ModuleReflection(null, null, null);
    public static ModuleReflection cachedReflection;

    public final String getContinuationName(CoroutineContinuation continuation) {
        try {
            KotlinIntrinsics.checkParameterIsNotNull(continuation, "continuation");
            ModuleReflection reflection = cachedReflection;
            // Only an empty cache triggers lookup; after that, calls reuse whatever resolveMethods
            // stored.
            if (reflection == null) {
                reflection = resolveMethods(continuation);
            }

            if (reflection == EMPTY) {
                return null;
            }

            // The chain goes class to Module, Module to descriptor, descriptor to name. An unnamed
            // module has a null descriptor, so that case returns null.
            Object module = reflection.moduleGetter != null ? reflection.moduleGetter.invoke(continuation.getClass()) : null;
            if (module == null) {
                return null;
            }

            Object moduleDescriptor = reflection.descriptorGetter != null ? reflection.descriptorGetter.invoke(module) : null;
            if (moduleDescriptor == null) {
                return null;
            }

            Object nameString = reflection.nameGetter != null ? reflection.nameGetter.invoke(moduleDescriptor) : null;
            // Only a String result is returned; any other value falls through to null.
            if (nameString instanceof String) {
                Object nameObj = nameString;
                return (String) nameObj;
            }

            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows reflective failures unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final ModuleReflection resolveMethods(CoroutineContinuation continuation) {
        ModuleReflection reflection = EMPTY;

        try {
            Method getModuleMethod = Class.class.getDeclaredMethod("getModule");
            // Module and ModuleDescriptor are loaded through the continuation's class loader; any
            // failed step leaves the result as EMPTY.
            Class<?> moduleClass = continuation.getClass().getClassLoader().loadClass("java.lang.Module");
            Method getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor");
            Class<?> moduleDescriptorClass = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor");
            Method nameMethod = moduleDescriptorClass.getDeclaredMethod("name");

            reflection = new ModuleReflection(getModuleMethod, getDescriptorMethod, nameMethod);
        } catch (Exception ex) {
            // Ignore failures
        }

        // The result is cached even when it is EMPTY, so a failed lookup is not repeated.
        cachedReflection = reflection;
        return reflection;
    }

    public static final class ModuleReflection {
        public final Method moduleGetter;
        public final Method descriptorGetter;
        public final Method nameGetter;

        public ModuleReflection(Method moduleGetter, Method descriptorGetter, Method nameGetter) {
            this.moduleGetter = moduleGetter;
            this.descriptorGetter = descriptorGetter;
            this.nameGetter = nameGetter;
        }
    }
}
