/*
 * Republishes each observed value through mapper into liveData, so a MediatorLiveData source emits
 * mapped values; the mapper's result, null included, is set as is.
 */
package app.ui.helpers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionValueObserver implements Observer {
   public final MediatorLiveData liveData;
   public final Function1 mapper;

   public FunctionValueObserver(MediatorLiveData liveData, Function1 mapper) {
      this.liveData = liveData;
      this.mapper = mapper;
   }

   @Override
   public final void onChanged(Object value) {
      MediatorLiveData target = this.liveData;
      Function1 func = this.mapper;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(func, "$func");
      // setValue must run on the main thread, where LiveData delivers observer callbacks.
      target.setValue(func.invoke(value));
   }
}
