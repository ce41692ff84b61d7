/*
 * Binds the profile detail layout. The constructor maps a 17-slot view array, passes seven views
 * to ProfileBaseBinding, keeps three more itself and requests a full pass. Each setter stores its
 * flag, sets its own dirty bit (0x1 visible, 0x2 collapsed, 0x4 enabled) and requests a rebind.
 * executeBindings then refreshes only the views whose bit, or the full-refresh bit 0x8, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.customviews.ViewAvatarUser;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class ProfileDetailBinding extends ProfileBaseBinding {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
  static {
    VIEW_ID_INDEXES.put(R.id.layout_13b, 8);
    VIEW_ID_INDEXES.put(R.id.view_228, 9);
    VIEW_ID_INDEXES.put(R.id.app_bar, 10);
    VIEW_ID_INDEXES.put(R.id.view_173, 11);
    VIEW_ID_INDEXES.put(R.id.view_25f, 12);
    VIEW_ID_INDEXES.put(R.id.avatar_449, 13);
    VIEW_ID_INDEXES.put(R.id.label_text, 14);
    VIEW_ID_INDEXES.put(R.id.image_224, 15);
    VIEW_ID_INDEXES.put(R.id.divider, 16);
  }

  public final ConstraintLayout detailsLayout;

  // Bit flags of the bindings that still have to be applied
  public long dirtyFlags = -1L;

  public final ProgressBar progressBar;

  public final ConstraintLayout optionalLayout;

  public ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 8–16 come from VIEW_ID_INDEXES and slots 0–7 are not listed there. Of the id-mapped
    // slots only 10 (app bar), 13 (avatar) and 14 (value view) are kept.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, VIEW_ID_INDEXES));
  }

  private ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[14]
        , (ViewAppBar) bindings[10]
        , (ViewAvatarUser) bindings[13]
        );
    this.detailsLayout = (ConstraintLayout) bindings[1];
    this.detailsLayout.setTag(null);
    this.headerLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.optionalLayout = (ConstraintLayout) bindings[7];
    this.optionalLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Only the full-refresh bit is set, so the first pass runs every block in executeBindings.
      dirtyFlags = 0x8L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // All three fields are read on every pass, and the masks below decide which views are written.
    boolean visible = mVisible;
    boolean collapsed = mCollapsed;
    boolean enabled = mEnabled;
    boolean enabledNot = !enabled;

    // 0xc means enabled (0x4) or full refresh (0x8). rootLayout receives the inverse of mEnabled,
    // and the progress bar is passed to setGone with the same inverse; for example, mEnabled true
    // gives rootLayout.setEnabled(false) and setGone(progressBar, false).
    if ((dirtyFlags & 0xcL) != 0) {
        this.rootLayout.setEnabled(enabledNot);
        BindingAdapters.setGone(this.progressBar, enabledNot);
    }
    // 0xa means collapsed (0x2) or full refresh. Header, title and subtitle follow mCollapsed
    // while detailsLayout gets its inverse; for example, setCollapsed(true) passes true for the
    // first three and false for detailsLayout.
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapters.setVisible(this.headerLayout, collapsed);
        BindingAdapters.setVisible(this.detailsLayout, (collapsed) ? false : true);
        BindingAdapters.setVisible(this.titleView, collapsed);
        BindingAdapters.setVisible(this.subtitleView, collapsed);
    }
    // 0x9 means visible (0x1) or full refresh.
    if ((dirtyFlags & 0x9L) != 0) {
        BindingAdapters.setVisible(this.optionalLayout, visible);
    }
  }
  @Override
  public final boolean m(Object variable) {
    return false;
  }

  @Override
  public final void setVisible(boolean variable) {
    this.mVisible = variable;
    synchronized(this) {
        // The bit is set under the lock before requestRebind, so the scheduled pass sees it and
        // runs the optionalLayout block.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }
  @Override
  public final void setCollapsed(boolean variable) {
    this.mCollapsed = variable;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
  @Override
  public final void setEnabled(boolean variable) {
    this.mEnabled = variable;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
