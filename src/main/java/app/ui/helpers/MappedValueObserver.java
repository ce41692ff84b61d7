/*
 * Feeds each source value through mapper and sets the result on the MediatorLiveData, so observers
 * of liveData see only mapped values.
 */
package app.ui.helpers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MappedValueObserver implements Observer {
   public final MediatorLiveData liveData;
   public final Function1 mapper;

   public MappedValueObserver(MediatorLiveData liveData, Function1 mapper) {
      this.liveData = liveData;
      this.mapper = mapper;
   }

   @Override
   public final void onChanged(Object value) {
      MediatorLiveData target = this.liveData;
      Function1 func = this.mapper;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this_apply");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(func, "$func");
      // Every emission replaces the value, even when the mapped result equals the previous one.
      target.setValue(func.invoke(value));
   }
}
