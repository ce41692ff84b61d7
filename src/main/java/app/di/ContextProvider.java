package app.di;

import android.content.Context;

import java.util.Objects;

import inject.ProviderFactory;

public final class ContextProvider implements ProviderFactory {
    public static Context provideContext(ContextModule instance) {
        // Fails fast with a NullPointerException when the module holds no context, so callers
        // never receive null.
        return Objects.requireNonNull(instance.context, "Cannot return null from a non-@Nullable @Provides method");
    }
}
