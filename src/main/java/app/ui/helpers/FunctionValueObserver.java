package app.ui.helpers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import he.l_2;

/**
 * Same behaviour as MappedValueObserver: each source value is mapped and set on liveData.
 */
public final class FunctionValueObserver implements Observer {
   public final MediatorLiveData liveData;
   public final l_2 mapper;

   public FunctionValueObserver(MediatorLiveData liveData, l_2 mapper) {
      this.liveData = liveData;
      this.mapper = mapper;
   }

   @Override
   public final void onChanged(Object value) {
      MediatorLiveData target = this.liveData;
      l_2 func = this.mapper;
      y.c_2.j(target, "$this_apply");
      y.c_2.j(func, "$func");
      target.j(func.invoke(value));
   }
}
