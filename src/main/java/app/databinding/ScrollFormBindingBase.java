/*
 * Holds the views of the travel form layout and stores them in parameter order. Unlike the join
 * group base, it declares no variable or setter, so anything shown goes through these public view
 * fields. The two RecyclerViews and their two LinearLayouts are kept as separate fields, so each
 * list and its container can be reached on its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;

/**
 * Base of the travel form binding: the destination's texts, its emergency numbers and
 * information lists, and the button below them.
 */
public abstract class ScrollFormBindingBase extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final LinearLayout emergencyNumbersLayout;

  public final LinearLayout llUrgenceInformations;

  public final RecyclerView urgenceNumbersList;

  public final RecyclerView informationsList;

  public final TextView countryText;

  public final TextView dateText;

  public final TextView durationText;

  public final TextView valueText;

  public final TextView tvTitle;

  public final ViewAppBar appBar;

  public ScrollFormBindingBase(Object _bindingComponent, View _root, MaterialButton actionButton,
      LinearLayout emergencyNumbersLayout, LinearLayout llUrgenceInformations,
      RecyclerView urgenceNumbersList, RecyclerView informationsList, TextView countryText,
      TextView dateText, TextView durationText, TextView valueText, TextView tvTitle,
      ViewAppBar appBar) {
    // The 0 is the count of observable local fields, so no field-change listener is registered and
    // there is no field change to report.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.emergencyNumbersLayout = emergencyNumbersLayout;
    this.llUrgenceInformations = llUrgenceInformations;
    this.urgenceNumbersList = urgenceNumbersList;
    this.informationsList = informationsList;
    this.countryText = countryText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.valueText = valueText;
    this.tvTitle = tvTitle;
    this.appBar = appBar;
  }

  public static ScrollFormBindingBase inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the binding class generated for fragment_travel_form, and the
    // generic result is cast to this base. A mismatch fails as a ClassCastException at the caller.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        fr.almefen.app.R.layout.fragment_travel_form, root, attachToRoot);
  }
}
