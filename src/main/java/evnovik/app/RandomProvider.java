/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread gets its own generator.
 */
package evnovik.app;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends BaseRandom {
   @Override
   public Random getImpl() {
      Random random = ThreadLocalRandom.current();
      return random;
   }
}
