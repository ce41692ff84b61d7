/*
 * Routes the no-argument injection to a typed injector. run reads the activity stored from the
 * component's builder, sends a MainActivity to injectMainActivity and sends any other activity to
 * injectFieldlessActivity.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.base.ActionListener;

import fr.almefen.app.MainActivity;

/**
 * Base of the activity component. InjectableActivity.inject runs it with no argument, so it keeps
 * the activity its builder was given.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActionListener {
    /**
     * Must be set before run. If it is null, instanceof is false and the fieldless injector runs.
     */
    public Activity activity;

    public abstract void injectMainActivity(MainActivity activity);

    public abstract void injectFieldlessActivity();

    @Override
    public final void run() {
        // instanceof also matches subclasses of MainActivity, which then use its injector.
        if (activity instanceof MainActivity) {
            injectMainActivity((MainActivity) activity);
        } else {
            injectFieldlessActivity();
        }
    }
}
