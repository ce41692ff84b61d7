/*
 * Collects every fragment-scope injector interface into one abstract component type, so each
 * fragment's Hilt base can cast the same component to the interface it needs. Fragments with their
 * own interface call a typed method directly. The others reach inject or onFinished, and those two
 * choose an abstract injection method. The stored fragment is the only state: it must be set
 * before inject runs, because inject tests it against five screen types in order and sends every
 * other fragment to injectFirstFieldlessFragment.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.alert.handlers.AlertDetailAttachable;
import app.alert.handlers.AlertDialogFragmentEntryPoint;
import app.alert.handlers.CreateAlertFragmentInjector;
import app.alert.handlers.FinishListener;
import app.groups.ui.CreateGroupJoinInjector;
import app.groups.ui.CreateGroupOptionsInjector;
import app.groups.ui.CreateGroupWrapperInjector;
import app.groups.ui.GroupAccessesInjector;
import app.groups.ui.GroupDetailInjector;
import app.groups.ui.GroupSheetInjector;
import app.ui.base.Dismissable;
import app.ui.base.Injectable;
import app.ui.base.InjectableFragment;
import app.ui.home.BecomeReferentFragmentInjector;
import app.ui.home.ChoosePerimeterDialogInjector;
import app.ui.home.HomeNewFragmentInjector;
import app.ui.home.JoinGroupFragmentInjector;
import app.ui.home.ProfileUserFragmentInjector;
import app.ui.navigation.ConversationsFragmentEntryPoint;
import app.ui.navigation.MessagesFragmentEntryPoint;
import app.ui.safeplace.BottomDialogInjector;
import app.ui.safeplace.NewPlaceInjector;
import jalviza.CancelFragmentComponent;
import jalviza.SosChocFragmentComponent;
import jalviza.TutorialComponent;
import jalviza.WrapperFragmentComponent;
import login.ReferalCodeFragmentComponent;
import login.RegisterReferentFragmentComponent;
import weltevik.WelteVikFragmentInjector;
import weltevik.WelteVikPdfFragmentInjector;

import fr.almefen.app.ui.main.MainFragment;
import fr.almefen.app.ui.mySpace.MySpaceWrapperFragment;
import fr.almefen.app.ui.mySpace.notifications.fragments.NotificationListFragment;
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment;
import fr.almefen.app.ui.timer.fragments.TimerFragment;

/**
 * Base of the fragment component: the injectors the fragments' Hilt bases cast it to. The bases
 * that call inject() with no argument (HiltFragment and its BaseFragment screens among them) are
 * told apart by the fragment the builder was given.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, InjectableFragment, Injectable, Dismissable,
        TutorialComponent, WelteVikFragmentInjector, BottomDialogInjector, CreateGroupJoinInjector,
        JoinGroupFragmentInjector, HomeNewFragmentInjector, ProfileUserFragmentInjector,
        ChoosePerimeterDialogInjector, BecomeReferentFragmentInjector, AlertDetailAttachable,
        AlertDialogFragmentEntryPoint, CreateAlertFragmentInjector, CreateGroupOptionsInjector,
        CreateGroupWrapperInjector, GroupAccessesInjector, GroupDetailInjector, GroupSheetInjector,
        ConversationsFragmentEntryPoint, MessagesFragmentEntryPoint, NewPlaceInjector,
        CancelFragmentComponent, SosChocFragmentComponent, WrapperFragmentComponent,
        ReferalCodeFragmentComponent, RegisterReferentFragmentComponent, WelteVikPdfFragmentInjector,
        FinishListener {
    /**
     * Set from the component's builder and read by inject. A null fragment fails every instanceof
     * test and falls through to the first fieldless injector.
     */
    public Fragment fragment;

    /**
     * Each typed injector takes the concrete fragment class, so inject must cast before calling
     * it.
     */
    public abstract void injectMainFragment(MainFragment fragment);

    public abstract void injectProfileFragment(ProfileFragment fragment);

    public abstract void injectMySpaceWrapperFragment(MySpaceWrapperFragment fragment);

    public abstract void injectTimerFragment(TimerFragment fragment);

    public abstract void injectNotificationListFragment(NotificationListFragment fragment);

    public abstract void injectFirstFieldlessFragment();

    public abstract void injectFourthFieldlessFragment();

    public abstract void injectFifthFieldlessFragment();

    public abstract void injectSixthFieldlessFragment();

    public abstract void injectSeventhFieldlessFragment();

    public abstract void injectEighthFieldlessFragment();

    public abstract void injectNinthFieldlessFragment();

    public abstract void injectTenthFieldlessFragment();

    /** AlertFamilyViolenceFragment's base: that fragment has no injected fields. */
    @Override
    public final void onFinished() {
        // This ignores the stored fragment: even when it holds a MainFragment, onFinished calls
        // injectFourthFieldlessFragment, not injectMainFragment.
        injectFourthFieldlessFragment();
    }

    @Override
    public final void inject() {
        // The first matching test wins, so a subclass of MainFragment also uses
        // injectMainFragment. The order would matter if one of these five types extended another.
        if (fragment instanceof MainFragment) {
            injectMainFragment((MainFragment) fragment);
        } else if (fragment instanceof ProfileFragment) {
            injectProfileFragment((ProfileFragment) fragment);
        } else if (fragment instanceof MySpaceWrapperFragment) {
            injectMySpaceWrapperFragment((MySpaceWrapperFragment) fragment);
        } else if (fragment instanceof TimerFragment) {
            injectTimerFragment((TimerFragment) fragment);
        } else if (fragment instanceof NotificationListFragment) {
            injectNotificationListFragment((NotificationListFragment) fragment);
        } else {
            // Default branch for any fragment not matched above, including a null one.
            injectFirstFieldlessFragment();
        }
    }
}
