/*
 * Gives the timer screen's data binding a typed inflate: the constructor only forwards its views
 * to the shared actions binding, and inflate builds the binding from fragment_timer through
 * DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.databinding.ActionsBaseBinding;
import fr.almefen.app.R;
import fr.almefen.app.customviews.ViewAppBar;

/**
 * The timer screen's binding (layout fragment_timer) as TimerFragment and its observers read it.
 */
public abstract class TimerScreenBinding extends ActionsBaseBinding {

  public TimerScreenBinding(Object bindingComponent, View root, MaterialButton button,
      LinearLayout actionsLayout, RecyclerView recyclerView, TextView titleView,
      TextView subtitleView, TextView infoView, TextView detailView, ViewAppBar appBar) {
    super(bindingComponent, root, button, actionsLayout, recyclerView, titleView, subtitleView,
        infoView, detailView, appBar);
  }

  public static TimerScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The result is cast to this type, so fragment_timer's binding must extend it; root must be
    // non-null when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_timer, root, attachToRoot);
  }
}
