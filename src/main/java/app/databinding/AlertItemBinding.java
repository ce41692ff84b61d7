/*
 * Binds an alert row by mapping the inflated views into an 8-slot array, handing them to
 * AlertItemBaseBinding and scheduling a first pass. setAlert stores the ChatDto and marks it
 * dirty, and executeBindings later reads mAlert and changes only leftCard's visibility, leaving
 * the other views untouched. Dirty bit 0x1 stands for the alert and 0x2 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dto.ChatDto;

import fr.almefen.app.customviews.ViewAvatarUser;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class AlertItemBinding extends AlertItemBaseBinding {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
  static {
    VIEW_ID_INDEXES.put(R.id.inner_layout, 2);
    VIEW_ID_INDEXES.put(R.id.right_card, 3);
    VIEW_ID_INDEXES.put(R.id.avatar_449, 4);
    VIEW_ID_INDEXES.put(R.id.subtitle_text_435, 5);
    VIEW_ID_INDEXES.put(R.id.text_3ff, 6);
    VIEW_ID_INDEXES.put(R.id.amount_text, 7);
  }

  /**
   * Starts with every bit set until the constructor narrows it to the full-refresh bit 0x2.
   */
  public long dirtyFlags = -1L;

  public AlertItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 2–7 are filled from VIEW_ID_INDEXES; slots 0 and 1 (the root layout and the left card)
    // are not listed there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, VIEW_ID_INDEXES));
  }

  private AlertItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[1]
        , (CardView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ViewAvatarUser) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.leftCard.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setAlert arriving during a pass sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChatDto alert = mAlert;
    boolean alertAlertIdNull = false;


    if ((dirtyFlags & 0x3L) != 0) {


        // True only when alert is non-null and getAlertId() is non-null; a null alert or an alert
        // with a null id gives false.
        alertAlertIdNull = ((alert) != (null)) ? ((alert.getAlertId()) != (null)) : false;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setVisible(this.leftCard, alertAlertIdNull);
    }
  }
  @Override
  public final boolean m(Object variable) {
    return false;
  }

  @Override
  public final void setAlert(ChatDto Alert) {
    this.mAlert = Alert;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
