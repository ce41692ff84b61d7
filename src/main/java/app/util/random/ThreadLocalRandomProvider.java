package app.util.random;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import random.RandomProvider;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override // random.RandomProvider
    public final Random currentRandom() {
        // Each thread gets its own generator, so callers share no Random across threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override // random.RandomProvider
    public final int nextIntInRange(int min, int max) {
        // The max bound is exclusive: min 1, max 6 gives 1 to 5; min must be below max, else it
        // throws.
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
