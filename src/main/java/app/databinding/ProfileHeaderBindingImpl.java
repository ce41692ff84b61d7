/*
 * Wires the profile header layout, which has no variables. The public constructor collects six
 * view slots with mapBindings, and the private one passes five of them to ProfileHeaderBinding. It
 * then tags the root and requests one rebind, whose only effect is to clear the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import fr.almefen.app.R;

public final class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
  /**
   * Slots 1 to 5 are found by id; slot 0 is the root, found by its binding tag.
   */
  public static final SparseIntArray sIdToIndex;

  static {
    sIdToIndex = new SparseIntArray();
    sIdToIndex.put(R.id.layout_274, 1);
    sIdToIndex.put(R.id.avatar_44c, 2);
    sIdToIndex.put(R.id.subtitle_text_435, 3);
    sIdToIndex.put(R.id.name_text, 4);
    sIdToIndex.put(R.id.avatar_image, 5);
  }

  /**
   * The -1 initializer is overwritten in the constructor body, so after construction only bit 0x1
   * is set.
   */
  public long dirtyFlags = -1L;

  public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the highest index in sIdToIndex is 5, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIdToIndex));
  }

  private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // Slot 5 is the avatar image and slot 2 the avatar view, so changing sIdToIndex without
    // changing these casts breaks construction.
    super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) objects[0], (android.widget.ImageView) objects[5], (android.widget.TextView) objects[4], (android.widget.TextView) objects[3], (fr.almefen.app.customviews.ViewAvatarUser) objects[2]);
    final androidx.constraintlayout.widget.ConstraintLayout rootLayoutView = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    final android.widget.ImageView avatarImageView = (android.widget.ImageView) objects[5];
    final android.widget.LinearLayout layoutView = (android.widget.LinearLayout) objects[1];
    this.rootLayout.setTag(null);
    // tags the root view with this binding
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // No variables exist to apply, so a pass only clears the flags, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean m(Object variable) {
    // Ignores its argument and returns true.
    return true;
  }
}
