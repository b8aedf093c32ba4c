/*
 * Collects pairs of a class and its initializer and turns them into a ViewModelProvider.Factory.
 * Adding the same class twice keeps both entries in order.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewModelFactoryBuilder {
  public final List<Factory<?>> initializers = new ArrayList<>();

  public final <T extends CloseableRegistry> void addInitializer(ClassReference<T> clazz, SingleArgFunction<? super CreationParams, ? extends T> initializer) {
    KotlinIntrinsics.checkNotNullParameter(clazz, "clazz");
    KotlinIntrinsics.checkNotNullParameter(initializer, "initializer");
    // The class reference is converted to a Java Class when the initializer is added.
    this.initializers.add(new Factory(ClassReferences.toJavaClass(clazz), initializer));
  }

  public final androidx.lifecycle.ViewModelProvider.Factory build() {
    // Builds the factory from a copied array, so initializers added after build do not change a
    // factory already built.
    Factory[] entries = this.initializers.toArray(new Factory[0]);
    return new InitializerFactory(Arrays.copyOf(entries, entries.length));
  }
}
