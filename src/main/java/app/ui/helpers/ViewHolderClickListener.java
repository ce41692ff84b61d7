/*
 * Forwards a click on an item view to a callback with the holder's current adapter position and
 * its view type.
 */
package app.ui.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

public final class ViewHolderClickListener implements View.OnClickListener {
   public final Function2 onItemClick;
   public final RecyclerView.ViewHolder viewHolder;

   public ViewHolderClickListener(Function2 onItemClick, RecyclerView.ViewHolder viewHolder) {
      this.onItemClick = onItemClick;
      this.viewHolder = viewHolder;
   }

   @Override
   public final void onClick(View view) {
      Function2 event = this.onItemClick;
      RecyclerView.ViewHolder holder = this.viewHolder;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$this_listen");
      // The position is read at click time, so it follows moves since binding; it can be
      // RecyclerView.NO_POSITION (-1) while the holder has no adapter position.
      event.invoke(holder.getBindingAdapterPosition(), holder.getItemViewType());
   }
}
