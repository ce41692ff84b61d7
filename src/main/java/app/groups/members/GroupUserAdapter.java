/*
 * Shows group members in a RecyclerView list, diffing submitted lists by member id and binding
 * each row's avatar, nickname, admin label and a menu button. Each time the list changes, the
 * adapter scans it for the signed-in user, taken from UserService, and caches in
 * currentUserIsAdmin whether that member is an admin. Binding attaches a MoreMenuClickListener
 * holding the holder, the adapter and the row's item. When clicked, that listener reads the cached
 * flag and routes menu choices to the holder's promote and remove callbacks. Callbacks and the
 * UserService pass from the adapter to each holder when the holder is created.
 */
package app.groups.members;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.z;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileHeaderBinding;

import fr.almefen.app.api.dto.GroupUserDTO;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.services.data.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import session.CurrentUser;

import java.util.List;
import fr.almefen.app.R;

public final class GroupUserAdapter extends ListAdapter<GroupUserDTO, RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    public final Function1<GroupUserDTO, Unit> onItemClick;
    public final Function1<GroupUserDTO, Unit> onPromoteClick;
    public final Function1<GroupUserDTO, Unit> onRemoveClick;
    public final UserService userService;
    /**
     * True only when the latest list holds the current user's own entry flagged by
     * isUserAdminBool. It is recomputed in onCurrentListChanged and read by MoreMenuClickListener
     * at click time, so it stays false until a list has been submitted.
     */
    public boolean currentUserIsAdmin;

    public static final class Companion {}

    public GroupUserAdapter(UserService userService, Function1<? super GroupUserDTO, Unit> onItemClick, Function1<? super GroupUserDTO, Unit> onPromoteClick, Function1<? super GroupUserDTO, Unit> onRemoveClick) {
        // ListAdapter uses this callback to work out row changes whenever a new list is submitted.
        super(new GroupUserDiffCallback());
        this.userService = userService;
        this.onItemClick = (Function1<GroupUserDTO, Unit>) onItemClick;
        this.onPromoteClick = (Function1<GroupUserDTO, Unit>) onPromoteClick;
        this.onRemoveClick = (Function1<GroupUserDTO, Unit>) onRemoveClick;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses view type 1, the only value onCreateViewHolder accepts.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any other view type is rejected with IllegalArgumentException rather than inflating an
        // unknown layout.
        if (i != 1) {
            throw new IllegalArgumentException(z.c("Unknown view type ", i));
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.cell_group_member, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026, false\n                )");
        // The inflated cell_group_member binding is cast to ProfileHeaderBinding, so that layout's
        // generated binding must be of that type or the cast throws ClassCastException.
        return new GroupUserViewHolder((ProfileHeaderBinding) binding, this.userService, this.onItemClick, this.onPromoteClick, this.onRemoveClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        GroupUserDTO item = getItem(i);
        // Holders of any other type are left unbound.
        if (viewHolder instanceof GroupUserViewHolder) {
            GroupUserViewHolder groupUserViewHolder = (GroupUserViewHolder) viewHolder;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            ProfileHeaderBinding profileHeaderBinding = groupUserViewHolder.binding;
            ViewAvatarUser viewAvatarUser = profileHeaderBinding.avatarUser;
            Intrinsics.checkNotNullExpressionValue(viewAvatarUser, "binding.vauUser");
            viewAvatarUser.bindUser(item.getProfilePicture(), item.getNickname(), null, false);
            groupUserViewHolder.binding.subtitleText.setText(item.getNickname());
            View adminLabel = groupUserViewHolder.binding.nameText;
            Intrinsics.checkNotNullExpressionValue(adminLabel, "binding.tvAdmin");
            Integer isUserAdmin = item.isUserAdmin();
            // The admin label shows only when isUserAdmin is exactly 1; null or any other value
            // hides it.
            adminLabel.setVisibility(isUserAdmin != null && isUserAdmin.intValue() == 1 ? View.VISIBLE : View.GONE);
            View moreButton = groupUserViewHolder.binding.avatarImage;
            Intrinsics.checkNotNullExpressionValue(moreButton, "binding.ivMore");
            CurrentUser currentUser = (CurrentUser) groupUserViewHolder.userService.getUserView().getValue();
            // The view in avatarImage is hidden (8, GONE) on the current user's own row and shown
            // (0, VISIBLE) otherwise. The ids are compared as objects, so with no current user
            // only an item whose id is also null is hidden. Example: current user id 7 hides the
            // button on the member with id 7 only.
            moreButton.setVisibility(Intrinsics.areEqual(currentUser == null ? null : Integer.valueOf(currentUser.id), item.getId()) ? 8 : 0);
            // A new listener is attached on every bind, so a recycled holder's menu acts on the
            // item now bound, not the one it showed before.
            groupUserViewHolder.binding.avatarImage.setOnClickListener(new MoreMenuClickListener(groupUserViewHolder, this, item));
        }
    }

    @Override
    public void onCurrentListChanged(List<GroupUserDTO> previousList, List<GroupUserDTO> currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        // The base call runs first; the admin flag is then rebuilt from the new list alone.
        super.onCurrentListChanged(previousList, currentList);

        boolean currentUserIsAdmin = false;
        if (!currentList.isEmpty()) {
            // Stops at the first entry that matches the current user and is an admin; an empty
            // list leaves the flag false. Example: for the list [id 5 admin, id 7 not admin], the
            // result is true for user 5 and false for user 7.
            for (GroupUserDTO groupUserDTO : currentList) {
                CurrentUser currentUser = (CurrentUser) this.userService.getUserView().getValue();
                Integer currentUserId = currentUser == null ? null : Integer.valueOf(currentUser.id);
                if (Intrinsics.areEqual(currentUserId, groupUserDTO.getId()) && groupUserDTO.isUserAdminBool()) {
                    currentUserIsAdmin = true;
                    break;
                }
            }
        }
        this.currentUserIsAdmin = currentUserIsAdmin;
    }

    /**
     * The view holder for the users in the group members list.
     */
    public final class GroupUserViewHolder extends RecyclerView.ViewHolder {
        public static final int STABLE = 0;
        /**
         * Public so the adapter and the menu listener reach the row's views through it.
         */
        public final ProfileHeaderBinding binding;
        public final Function1<GroupUserDTO, Unit> onItemClick;
        /**
         * The callbacks are copied from the adapter. PromoteClickListener and RemoveClickListener
         * read onPromoteClick and onRemoveClick from here and skip the call when it is null.
         */
        public final Function1<GroupUserDTO, Unit> onPromoteClick;
        public final Function1<GroupUserDTO, Unit> onRemoveClick;
        public final UserService userService;

        public GroupUserViewHolder(ProfileHeaderBinding profileHeaderBinding, UserService userService, Function1<? super GroupUserDTO, Unit> onItemClick, Function1<? super GroupUserDTO, Unit> onPromoteClick, Function1<? super GroupUserDTO, Unit> onRemoveClick) {
            super(profileHeaderBinding.getRoot());
            // Only userService is null-checked; any of the three callbacks may be null.
            Intrinsics.checkNotNullParameter(userService, "userService");
            this.binding = profileHeaderBinding;
            this.userService = userService;
            this.onItemClick = (Function1<GroupUserDTO, Unit>) onItemClick;
            this.onPromoteClick = (Function1<GroupUserDTO, Unit>) onPromoteClick;
            this.onRemoveClick = (Function1<GroupUserDTO, Unit>) onRemoveClick;
        }
    }

    public static final class GroupUserDiffCallback extends DiffUtil.ItemCallback<GroupUserDTO> {
        @Override
        public boolean areItemsTheSame(GroupUserDTO first, GroupUserDTO second) {
            GroupUserDTO oldItem = first;
            GroupUserDTO newItem = second;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are the same member when their ids are equal, with two null ids counting as
            // equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(GroupUserDTO first, GroupUserDTO second) {
            GroupUserDTO oldItem = first;
            GroupUserDTO newItem = second;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents compare with the DTO's equals, so any difference it reports makes the row
            // rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
