/*
 * Abstract binding for a layout with a primary MaterialButton, a caption, a text input and a
 * progress bar inside a container, plus an enabled flag set through the abstract setEnabled. A
 * static inflate helper builds it from the fragment_referal_code layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PrimaryButtonBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final MaterialButton button;

  public final TextView captionView;

  public final ConstraintLayout container;

  public final TextInputEditText inputField;

  public final ContentLoadingProgressBar progressBar;

  /**
   * Written only by subclass implementations of setEnabled; nothing in this class reads it.
   */
  public boolean enabled;

  public PrimaryButtonBaseBinding(Object _bindingComponent, View _root,
      MaterialButton button, ConstraintLayout container, ContentLoadingProgressBar progressBar,
      TextInputEditText inputField, TextView captionView) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.container = container;
    this.progressBar = progressBar;
    this.inputField = inputField;
    this.captionView = captionView;
  }

  public abstract void setEnabled(boolean enabled);

  public static PrimaryButtonBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding class registered for that layout. The generic
    // return type is inferred as PrimaryButtonBaseBinding, so that class has to extend this one or
    // the assignment throws a ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_referal_code, root,
        attachToRoot);
  }
}
