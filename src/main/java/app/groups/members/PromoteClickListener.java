/*
 * Handles the popup's message entry. It passes the row's member to the holder's onPromoteClick
 * callback when one was supplied, then dismisses the popup. The item is the one bound when the
 * menu was opened, not re-read from the list.
 */
package app.groups.members;

import android.view.View;

import com.skydoves.balloon.Balloon;

import fr.almefen.app.api.dto.GroupUserDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromoteClickListener implements android.view.View.OnClickListener {
    public final GroupUserAdapter.GroupUserViewHolder holder;
    public final GroupUserDTO item;
    public final Balloon balloon;

    public PromoteClickListener(GroupUserAdapter.GroupUserViewHolder holder, GroupUserDTO item, Balloon balloon) {
        this.holder = holder;
        this.item = item;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        GroupUserAdapter.GroupUserViewHolder holder = this.holder;
        GroupUserDTO item = this.item;
        Balloon balloon = this.balloon;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(balloon, "$balloon");
        Function1<GroupUserDTO, Unit> function1 = holder.onPromoteClick;
        if (function1 != null) {
            function1.invoke(item);
        }

        // Dismissal happens even when no callback is set, so the popup never stays open after a
        // tap.
        balloon.dismiss();
    }
}
