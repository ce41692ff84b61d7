/*
 * Forwards each scroll change reported by a view tree observer to the fragment's handleScroll, so
 * the fragment keeps all scrolling logic and this class only adapts the callback.
 */
package app.ui.home;

import android.view.ViewTreeObserver;

import fr.almefen.app.ui.home.fragments.HomeNewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HomeNewFragment fragment;

    public HomeScrollListener(HomeNewFragment homeNewFragment) {
        this.fragment = homeNewFragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        HomeNewFragment homeNewFragment = this.fragment;
        int i = HomeNewFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(homeNewFragment, "this$0");
        homeNewFragment.handleScroll();
    }
}
