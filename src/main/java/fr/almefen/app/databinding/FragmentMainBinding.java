/*
 * Binds fragment_main, whose root is a FrameLayout, without data binding: inflate builds the view
 * and bind wraps it.
 */
package fr.almefen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import fr.almefen.app.R;

/**
 * View binding of fragment_main: the main screen's container, which binds no variables.
 */
public final class FragmentMainBinding implements ViewBinding {
  public final FrameLayout rootView;

  private FragmentMainBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand so the root view, not the parent, is returned; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainBinding bind(View rootView) {
    // The root must be a FrameLayout, else the cast throws.
    return new FragmentMainBinding((FrameLayout) rootView);
  }
}
