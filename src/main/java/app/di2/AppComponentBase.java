/*
 * Gathers the singleton-scope entry points in one abstract type. The application is injected
 * through injectApp. The activity-retained, service and view component managers cast this
 * component to their builder entry points to create child components.
 */
package app.di2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import fr.almefen.app.App;

/**
 * Base of the singleton component: the application injector and the entry points the Hilt
 * managers look up on it.
 */
public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint {
    public abstract void injectApp(App app);
}
