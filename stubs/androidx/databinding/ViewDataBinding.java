// Stand-in for androidx.databinding.ViewDataBinding (databinding runtime, not served).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of every generated binding: holds the root view, maps the layout's views into the bindings
 * array, observes registered LiveData and runs the subclass's bindings when something is dirty.
 */
public abstract class ViewDataBinding {
  private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

  /** The root view of the bound layout. */
  private final View mRoot;
  private final LiveData<?>[] mLiveData;
  private final Observer<?>[] mObservers;
  private LifecycleOwner mLifecycleOwner;
  private LifecycleEventObserver mOnStartListener;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (!mRoot.isAttachedToWindow()) {
        mRoot.removeOnAttachStateChangeListener(mRootReattachedListener);
        mRoot.addOnAttachStateChangeListener(mRootReattachedListener);
        return;
      }
      executePendingBindings();
    }
  };

  /** A rebind asked for while the root was detached runs when it is attached again. */
  private final View.OnAttachStateChangeListener mRootReattachedListener =
      new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          v.removeOnAttachStateChangeListener(this);
          mRebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
      };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLiveData = new LiveData<?>[localFieldCount];
    mObservers = new Observer<?>[localFieldCount];
  }

  public View getRoot() {
    return mRoot;
  }

  /** Applies the dirty variables to the views. */
  protected void executeBindings() {
  }

  /**
   * In the library this method is abstract. Here a subclass that does not override it never runs
   * its bindings, because executePendingBindings returns at this check.
   */
  public boolean hasPendingBindings() {
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** setVariable: true when this layout has the variable. */
  public boolean m(Object variable) {
    return false;
  }

  /** No property callbacks are registered on the bindings of this app. */
  public void notifyPropertyChanged(int fieldId) {
  }

  /** Schedules the bindings on the main thread, once the lifecycle owner (if any) is started. */
  protected void requestRebind() {
    final LifecycleOwner owner = mLifecycleOwner;
    if (owner != null
        && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // The rebind is always posted to a main-looper Handler. The library posts a Choreographer
    // frame callback on API 16 and up, so there the rebind waits for the next frame.
    UI_HANDLER.post(mRebindRunnable);
  }

  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** LiveData registered by the bindings is observed with this owner's lifecycle. */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = (source, event) -> {
          if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
          }
        };
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (int id = 0; id < mLiveData.length; id++) {
      final LiveData<?> liveData = mLiveData[id];
      if (liveData != null) {
        liveData.removeObserver(observer(id));
        if (lifecycleOwner != null) {
          liveData.observe(lifecycleOwner, observer(id));
        }
      }
    }
  }

  /** Observes observable as local field localFieldId, dropping the LiveData held there before. */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    final LiveData<?> old = mLiveData[localFieldId];
    if (old == observable) {
      return false;
    }
    if (old != null) {
      old.removeObserver(observer(localFieldId));
    }
    mLiveData[localFieldId] = observable;
    if (observable != null && mLifecycleOwner != null) {
      // Observing with an owner that is already started hands the current value to the observer at
      // once. The library ignores that call during registration, but here it reaches onFieldChange
      // and can request a rebind.
      observable.observe(mLifecycleOwner, observer(localFieldId));
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private Observer<Object> observer(final int localFieldId) {
    if (mObservers[localFieldId] == null) {
      mObservers[localFieldId] = (Observer<Object>) value -> {
        final LiveData<?> source = mLiveData[localFieldId];
        if (source != null && onFieldChange(localFieldId, source, 0)) {
          requestRebind();
        }
      };
    }
    return (Observer<Object>) mObservers[localFieldId];
  }

  /**
   * Walks the view tree of root: the root's "layout/<name>_N" tag, the "binding_N" tags and the
   * ids in viewsWithIds give each view's slot.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      SparseIntArray viewsWithIds) {
    final Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    final Object objTag = view.getTag();
    final String tag = objTag instanceof String ? (String) objTag : null;
    boolean isBound = false;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      final int underscore = tag.lastIndexOf('_');
      if (underscore > 0 && isNumeric(tag, underscore + 1)) {
        isBound = put(bindings, Integer.parseInt(tag.substring(underscore + 1)), view);
      }
    } else if (tag != null && tag.startsWith("binding_") && isNumeric(tag, 8)) {
      isBound = put(bindings, Integer.parseInt(tag.substring(8)), view);
    }
    if (!isBound && viewsWithIds != null) {
      final int id = view.getId();
      if (id > 0) {
        put(bindings, viewsWithIds.get(id, -1), view);
      }
    }
    if (view instanceof ViewGroup) {
      final ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static boolean put(Object[] bindings, int index, View view) {
    if (index < 0 || index >= bindings.length || bindings[index] != null) {
      return false;
    }
    bindings[index] = view;
    return true;
  }

  private static boolean isNumeric(String tag, int start) {
    if (start >= tag.length()) {
      return false;
    }
    for (int i = start; i < tag.length(); i++) {
      if (!Character.isDigit(tag.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
