/*
 * Returns the application Context from Hilt's ApplicationContextModule factory, throwing a
 * NullPointerException with a fixed message instead of ever handing a null Context to callers.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ContextProvider {
    public static Context provideContext(ApplicationContextModule instance) {
        return Objects.requireNonNull(ApplicationContextModule_ProvideContextFactory.provideContext(instance), "Cannot return null from a non-@Nullable @Provides method");
    }
}
