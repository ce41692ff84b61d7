package app.ui.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import he.p_2;

public final class ViewHolderClickListener implements View.OnClickListener {
   public final p_2 onItemClick;
   public final RecyclerView.ViewHolder viewHolder;

   public ViewHolderClickListener(p_2 onItemClick, RecyclerView.ViewHolder viewHolder) {
      this.onItemClick = onItemClick;
      this.viewHolder = viewHolder;
   }

   @Override
   public final void onClick(View view) {
      p_2 event = this.onItemClick;
      RecyclerView.ViewHolder holder = this.viewHolder;
      y.c_2.j(event, "$event");
      y.c_2.j(holder, "$this_listen");
      // The position is read at click time, so it reflects any moves since binding; it can be -1
      // (NO_POSITION) while the holder is being removed.
      event.invoke(holder.getBindingAdapterPosition(), holder.getItemViewType());
   }
}
