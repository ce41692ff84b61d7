/*
 * Opens a popup menu for one member row when its menu button is clicked. It builds a Balloon from
 * view_tooltip_group_members and ties it to the nearest LifecycleOwner found through view tags. It
 * then wires the popup's three text entries. The transfer entry is shown only when the adapter's
 * cached currentUserIsAdmin flag is true and goes to PropertyClickListener. The message and geoloc
 * entries go to PromoteClickListener and RemoveClickListener, which call the holder's callbacks.
 * Showing the popup is handed to BalloonAnchorPoster on the button's message queue.
 */
package app.groups.members;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.auth.api.R;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import fr.almefen.app.api.dto.GroupUserDTO;

import kotlin.jvm.internal.Intrinsics;

import listeners.PropertyClickListener;

import app.balloon.BalloonAnchorPoster;


public final class MoreMenuClickListener implements android.view.View.OnClickListener {
    public final GroupUserAdapter.GroupUserViewHolder holder;

    /**
     * The adapter is kept so that its admin flag is read when the button is clicked, not when the
     * row is bound.
     */
    public final GroupUserAdapter adapter;

    public final GroupUserDTO item;

    public MoreMenuClickListener(GroupUserAdapter.GroupUserViewHolder holder, GroupUserAdapter adapter, GroupUserDTO item) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GroupUserAdapter.GroupUserViewHolder holder = this.holder;
        GroupUserAdapter adapter = this.adapter;
        GroupUserDTO item = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(item, "$item");
        Context context = holder.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(fr.almefen.app.R.layout.view_tooltip_group_members);
        // 0 equals View.VISIBLE; it is used below for the transfer entry.
        int visible = 0;
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(4.0F);
        builder.setBackgroundColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), fr.almefen.app.R.color.balloon_background));
        BalloonAnimation value = BalloonAnimation.OVERSHOOT;
        Intrinsics.checkNotNullParameter(value, "value");
        builder.setBalloonAnimation(value);

        // use the lifecycle owner attached to the root view or to its nearest ancestor
        View current = holder.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(current, "binding.root");
        LifecycleOwner lifecycleOwner = (LifecycleOwner) current.getTag(R.id.view_tree_lifecycle_owner);
        if (lifecycleOwner == null) {
            // traverse the hierarchy to find a LifecycleOwner
            for (ViewParent parent = current.getParent(); lifecycleOwner == null && parent instanceof View; parent = current.getParent()) {
                current = (View) parent;
                lifecycleOwner = (LifecycleOwner) current.getTag(R.id.view_tree_lifecycle_owner);
            }
        }
        builder.setLifecycleOwner(lifecycleOwner);

        Balloon balloon = builder.build();
        View card = balloon.getContentView();
        Intrinsics.checkNotNullExpressionValue(card, "binding.balloonCard");
        // The three entries are looked up in the popup's content view, and each check fails with
        // an exception if the layout lacks that id.
        View found = card.findViewById(fr.almefen.app.R.id.tv_transfer_property);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_transfer_property)");
        TextView transferText = (TextView) found;
        found = card.findViewById(fr.almefen.app.R.id.tv_start_message);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_start_message)");
        TextView messageText = (TextView) found;
        found = card.findViewById(fr.almefen.app.R.id.tv_ask_geoloc);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_ask_geoloc)");
        TextView geolocText = (TextView) found;
        // Non-admins never see the transfer entry; the flag reflects the list as of its last
        // change.
        transferText.setVisibility(adapter.currentUserIsAdmin ? visible : View.GONE);
        transferText.setOnClickListener(new PropertyClickListener(holder, item, balloon, 1));
        // The promote and remove listeners receive the Balloon so they can dismiss it after
        // calling back.
        messageText.setOnClickListener(new PromoteClickListener(holder, item, balloon));
        geolocText.setOnClickListener(new RemoveClickListener(holder, item, balloon));

        // show the balloon anchored to the more button once it is laid out
        View moreButton = holder.binding.avatarImage;
        Intrinsics.checkNotNullExpressionValue(moreButton, "binding.ivMore");
        // Posting defers the call until the current click handling has returned.
        moreButton.post(new BalloonAnchorPoster(moreButton, balloon));
    }
}
