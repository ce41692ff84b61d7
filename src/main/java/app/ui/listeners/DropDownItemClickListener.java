/*
 * Forwards a click on a dropdown row to the item listener with the row view and the adapter
 * position read at click time, the same path as kind 0 of DropDownClickListener; a null listener
 * throws NullPointerException.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.DropDown;

import java.util.Objects;

public final class DropDownItemClickListener implements View.OnClickListener {
    public final DropDown.i_2 holder;
    public final DropDown.c_2 itemListener;

    public DropDownItemClickListener(DropDown.c_2 listener, DropDown.i_2 viewHolder) {
        this.itemListener = listener;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        w2.d_2 clickListener = this.itemListener;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Objects.requireNonNull(clickListener);
        clickListener.c(viewHolder.itemView, viewHolder.getAdapterPosition());
    }
}
