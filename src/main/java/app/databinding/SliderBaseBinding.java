/*
 * Abstract binding for a slider layout: a card inside a root layout holding a SeekBar with min and
 * max labels. The static inflate builds it from the dialog_choose_date layout through
 * DataBindingUtil, which returns whichever binding class is registered for that layout, typed as
 * this class.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SliderBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final CardView cardView;

  public final TextView maxLabelView;

  public final TextView minLabelView;

  public final ConstraintLayout rootLayout;

  public final SeekBar seekBar;

  public SliderBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, CardView cardView, SeekBar seekBar, TextView minLabelView,
      TextView maxLabelView) {
    // The 0 means this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.seekBar = seekBar;
    this.minLabelView = minLabelView;
    this.maxLabelView = maxLabelView;
  }

  public static SliderBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.dialog_choose_date, root,
        attachToRoot);
  }
}
