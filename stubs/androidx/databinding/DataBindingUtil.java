// Stand-in for androidx.databinding.DataBindingUtil (databinding runtime).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Inflates a layout and hands its root to the app's mapper and the mappers it depends on. */
public class DataBindingUtil {
  private static final String APP_MAPPER = "fr.almefen.app.DataBinderMapperImpl";

  private static List<DataBinderMapper> sMappers;

  private DataBindingUtil() {
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, null);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
    final boolean useChildren = parent != null && attachToParent;
    final int startChildren = useChildren ? parent.getChildCount() : 0;
    final View view = inflater.inflate(layoutId, parent, attachToParent);
    if (!useChildren) {
      return bind(bindingComponent, view, layoutId);
    }
    final int added = parent.getChildCount() - startChildren;
    if (added == 1) {
      return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
    }
    final View[] views = new View[added];
    for (int i = 0; i < added; i++) {
      views[i] = parent.getChildAt(startChildren + i);
    }
    return bind(bindingComponent, views, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  /** The app's mapper first, then every mapper it depends on, each once. */
  private static synchronized List<DataBinderMapper> mappers() {
    if (sMappers == null) {
      List<DataBinderMapper> all = new ArrayList<>();
      add(all, appMapper());
      sMappers = all;
    }
    return sMappers;
  }

  /** The app's generated mapper, found by name as the runtime finds feature mappers. */
  private static DataBinderMapper appMapper() {
    try {
      // The library creates its mapper when DataBindingUtil loads and reaches the app's mapper
      // through a generated merged mapper. Here the app's mapper is found by name on the first
      // bind, and a missing class throws IllegalStateException.
      return (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No data binding mapper " + APP_MAPPER, e);
    }
  }

  private static void add(List<DataBinderMapper> all, DataBinderMapper mapper) {
    for (DataBinderMapper known : all) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    all.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      add(all, dependency);
    }
  }
}
