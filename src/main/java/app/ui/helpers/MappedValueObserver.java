package app.ui.helpers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import he.l_2;

/**
 * Pushes each source value through mapper and sets the result on liveData.
 */
public final class MappedValueObserver implements Observer {
   public final MediatorLiveData liveData;
   public final l_2 mapper;

   public MappedValueObserver(MediatorLiveData liveData, l_2 mapper) {
      this.liveData = liveData;
      this.mapper = mapper;
   }

   @Override
   public final void onChanged(Object value) {
      MediatorLiveData target = this.liveData;
      l_2 func = this.mapper;
      y.c_2.j(target, "$this_apply");
      y.c_2.j(func, "$func");
      // Every source emission produces a new value, including when the mapper returns the same
      // result.
      target.j(func.invoke(value));
   }
}
