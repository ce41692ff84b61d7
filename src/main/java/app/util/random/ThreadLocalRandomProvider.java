/*
 * Backs a Kotlin Random with the calling thread's ThreadLocalRandom, fetched on each call so every
 * thread uses its own generator.
 */
package app.util.random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override // random.RandomProvider
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override // random.RandomProvider
    public final int nextInt(int min, int max) {
        // min is inclusive and max exclusive, and min must be below max.
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
