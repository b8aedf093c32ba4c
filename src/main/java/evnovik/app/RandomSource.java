/*
 * Gives RandomBase a separate Random for each calling thread, so threads do not share generator
 * state.
 */
package evnovik.app;

import java.util.Random;

public final class RandomSource extends RandomBase
{
    public final PerThreadRandom randomStore;
    
    public RandomSource() {
        super();
        this.randomStore = new PerThreadRandom();
    }
    
    @Override
    public Random getRandom() {
        // initialValue always returns a new Random, so this check fails only if null was stored
        // with set.
        final Object value = this.randomStore.get();
        KotlinIntrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random)value;
    }
}
