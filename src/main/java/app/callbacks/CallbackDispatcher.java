/*
 * Routes many Android, Jetpack, Firebase and Play Billing callbacks through one class. Each
 * instance holds a target object and an integer kind. Every callback method casts the target to
 * the type it expects, then either forwards to it or does the work on it directly. Only onChanged
 * and apply read kind: onChanged picks one of sixteen LiveData reactions (kinds 0 to 14 and a
 * default), and apply picks between an HTTP upload for the event transport backend (kind 3) and a
 * cursor walk that records dropped events (any other kind). The other callbacks ignore kind, and
 * instances share no state beyond their two final fields.
 */
package app.callbacks;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ListAdapter;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.datatransport.Encoding;
import transport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.logging.Logging;
import persistence.SQLiteStore;
import transport.store.EventDatabase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import utils.BitmapUtils;

import fr.almefen.app.api.dto.GroupDTO;
import fr.almefen.app.api.dto.GroupInfoDTO;
import fr.almefen.app.api.dto.GroupUserDTO;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.services.InAppPurchaseService;
import fr.almefen.app.services.data.ChatsService;
import fr.almefen.app.services.data.GroupsService;
import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;
import fr.almefen.app.ui.conversations.fragments.MessagesFragment;
import fr.almefen.app.ui.home.fragments.BecomeReferentFragment;
import fr.almefen.app.ui.home.fragments.JoinGroupFragment;
import fr.almefen.app.ui.home.fragments.ProfileUserFragment;
import fr.almefen.app.ui.login.fragments.LoginNewFragment;
import fr.almefen.app.ui.login.fragments.ReferalCodeFragment;
import fr.almefen.app.ui.login.fragments.RegisterAccessCodeFragment;
import fr.almefen.app.ui.login.viewModels.LoginViewModel;
import fr.almefen.app.ui.mySpace.MySpaceWrapperFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupAccessesDialog;
import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.GroupListFragment;
import fr.almefen.app.ui.mySpace.groups.fragments.SubscriptionType;
import fr.almefen.app.ui.mySpace.notifications.fragments.NotificationListFragment;
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment;
import fr.almefen.app.ui.splash.SplashFragment;
import fr.almefen.app.ui.timer.fragments.TimerFragment;

import groups.GroupAlertItem;


import app.databinding.AvatarProfileBinding;
import app.databinding.FormBaseBinding;
import app.databinding.FormScreenBinding;
import app.databinding.LoginActionsBindingBase;
import app.databinding.PrimaryButtonBaseBinding;
import app.databinding.ProfileBaseBinding;
import app.databinding.ProgressButtonBinding;
import app.databinding.ProgressListBinding;
import app.databinding.SearchListBinding;
import app.databinding.TextInputCardBaseBinding;
import databinding.TimerScreenBinding;

import dates.DateUtils2;

import directions.SplashFragmentDirections;

import app.dispatch.PurchaseAcknowledgeHandler;

import app.dto.ProfileUserDto;

import events.Event;

import messaging.ServiceBinder;
import messaging.ServiceBinding;

import androidx.navigation.fragment.NavHostFragment;

import pickers.ItemPicker;

import selection.SelectionHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatConversionException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import fr.almefen.app.R;

/**
 * One instance can be handed to any of these interfaces. Only the method that matches the target's
 * real type runs without a ClassCastException at its first cast.
 */
public final class CallbackDispatcher implements InputConnectionCompat.OnCommitContentListener, SelectionHelper.Callback,
        EventDatabase.QueryFunction, BreadcrumbSource, Deferred.DeferredHandler, OnCompleteListener, PurchasesResponseListener,
        TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback, Observer {
    /**
     * Receiver of every callback. Each method casts it to a different class, so it must be an
     * instance of the class that the invoked method expects.
     */
    public final Object target;
    /**
     * Branch selector, read only by onChanged and apply. For example, kind 3 makes onChanged
     * toggle the alert card in the messages screen and makes apply run the HTTP upload; every
     * other method ignores it.
     */
    public final int kind;

    /**
     * Hands content committed by an input method to the target view's receive-content pipeline. It
     * returns true only when the view consumed all of it. It returns false when the read
     * permission cannot be obtained or when any part of the content is handed back unconsumed.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts) {
        View target = (View) this.target;

        // Flag bit 1 asks for a temporary read grant on the content URI. On API levels below 25
        // the flag is ignored, and the content goes through without a permission request or extra.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            // A failing permission request refuses the commit before any content is built, so the
            // view never sees a URI it cannot read.
            try {
                info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) info.unwrap();
            // The caller's bundle is copied rather than edited, so putting the unwrapped platform
            // info into it leaves the original extras untouched.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        // The clip carries a single item, the content URI, described by the input method's
        // description. The link URI travels separately on the builder.
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));

        // Source 2 marks the content as coming from an input method. The builder picks the
        // platform-backed implementation on API 31 and above, the compat one below.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns whatever the view did not consume. A null result means
        // everything was taken, which becomes true; any remainder becomes false.
        return ViewCompat.performReceiveContent(target, builder.build()) == null;
    }

    /**
     * Titles the tabs of the personal-space pager from string resources by position. Positions 0,
     * 1 and 2 map to profile, groups and safe places.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        MySpaceWrapperFragment target = (MySpaceWrapperFragment) this.target;
        int p = MySpaceWrapperFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(target, "this$0");

        String name = "";
        // Any position other than 0, 1 or 2 falls through with the empty string, so such a tab is
        // shown with no text rather than failing.
        switch (position) {
            case 0:
                name = target.getString(R.string.profile_tab);
                break;
            case 1:
                name = target.getString(R.string.groups_tab);
                break;
            case 2:
                name = target.getString(R.string.safe_places_tab);
                break;
        }
        tab.setText(name);
    }

    /**
     * Passes the gallery picker's ActivityResult straight to the profile screen's static handler.
     * Kind is ignored, and the target must be that ProfileFragment.
     */
    @Override
    public void onActivityResult(Object result) {
        ProfileFragment.handleGalleryResult((ProfileFragment) this.target, (ActivityResult) result);
    }

    /**
     * Reports whether the adapter row at position is the picker's current choice. It uses
     * reference identity, so an equal but distinct object at that position counts as not selected.
     */
    @Override
    public boolean isSelected(int position) {
        ItemPicker picker = (ItemPicker) this.target;
        int i = ItemPicker.defaultIndex;

        return picker.getAdapter().getItem(position) == picker.selectedItem;
    }

    /**
     * Registers a breadcrumb listener with the deferred analytics holder, under the holder's lock
     * so a concurrent swap of breadcrumbSource cannot interleave.
     */
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler listener) {
        AnalyticsDeferredProxy holder = (AnalyticsDeferredProxy) this.target;

        synchronized (holder) {
            // While the source is still the disabled placeholder, the listener is also kept in
            // breadcrumbHandlerList. The registration on the placeholder alone would reach no real
            // source, and the list lets the listener be attached once a real one exists.
            if (holder.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                holder.breadcrumbHandlerList.add(listener);
            }
            holder.breadcrumbSource.registerBreadcrumbHandler(listener);
        }
    }

    /**
     * Runs when the deferred native crash component becomes available. It takes the instance from
     * the provider and publishes it through the proxy's availableNativeComponent holder. Kind is
     * ignored.
     */
    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy target = (CrashlyticsNativeComponentDeferredProxy) this.target;

        Objects.requireNonNull(target);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        target.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    /**
     * LiveData observer whose reaction is chosen by kind. Each branch casts the target and the
     * emitted value to its own types. Branches that use a view binding or an adapter that is not
     * yet set throw UninitializedPropertyAccessException instead of skipping the update.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                MediatorLiveData target = (MediatorLiveData) this.target;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Triple triple = (Triple) target.getValue();
                // The mediator keeps a Triple whose middle slot is owned by this source: the first
                // and third components are kept and only the second is replaced with obj. When no
                // value exists yet, the other two slots start as null.
                target.setValue(triple == null ? new Triple<>(null, obj, null) : new Triple<>(triple.getFirst(), obj, triple.getThird()));
                return;
            }
            // Any emitted event triggers a chat refetch on the service. The event's payload is not
            // examined.
            case 1: {
                ChatsService target = (ChatsService) this.target;
                Event event = (Event) obj;
                ChatsService.launchFetchChats(target);
                return;
            }
            // Summarises the alert recipients. The entry whose group is null is treated as the
            // community option, and entries with a group count as member groups when selected. The
            // summary goes into messageView and the full list goes to the adapter.
            case 2: {
                CreateAlertFragment target = (CreateAlertFragment) this.target;
                List it = (List) obj;
                int i = CreateAlertFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                Iterator it2 = it.iterator();
                Object next;
                // Stops at the first item with a null group. If no such item exists, next ends as
                // null and community stays false.
                while (true) {
                    if (!it2.hasNext()) {
                        next = null;
                        break;
                    }

                    next = it2.next();
                    if (((GroupAlertItem) next).group == null) {
                        break;
                    }
                }
                GroupAlertItem groupAlertItem = (GroupAlertItem) next;
                boolean community = groupAlertItem != null && groupAlertItem.selected;

                // Counts only selected items that have a group. For example, with a selected
                // community entry, group A selected and group B not selected, community is true
                // and size is 1.
                ArrayList selectedItems = new ArrayList();
                for (
                    Object item : it
                ) {
                    if (((GroupAlertItem) item).group != null && ((GroupAlertItem) item).selected) {
                        selectedItems.add(item);
                    }
                }

                int size = selectedItems.size();

                // When community is false the prefix is empty, so the joined text starts with a
                // single space before the member count.
                String string = community ? target.getString(R.string.alert_community) : "";

                Intrinsics.checkNotNullExpressionValue(string, "if (community) getString\u2026.alert_community) else \"\"");
                String members = target.getPluralString(R.plurals.group_members, R.string.group_members_zero, size, Integer.valueOf(size));
                FormScreenBinding formScreenBinding = target.binding;
                if (formScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                formScreenBinding.messageView.setText(string + ' ' + members);
                ListAdapter listAdapter = target.groupCreateAlertAdapter;
                if (listAdapter != null) {
                    // The whole list is submitted, community entry and unselected groups included,
                    // so the adapter can still show and toggle them.
                    listAdapter.submitList(it);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("groupCreateAlertAdapter");
                    throw null;
                }
            }
            // Shows the alert card whenever the emitted Integer is non-null and hides it on null.
            // The number itself is not examined, so 0 still shows the card.
            case 3: {
                int p1 = MessagesFragment.defaultIndex;
                MessagesFragment target = (MessagesFragment) this.target;
                Integer it = (Integer) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                SearchListBinding searchListBinding = target.binding;
                if (searchListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View cvAlert = searchListBinding.cardView;
                Intrinsics.checkNotNullExpressionValue(cvAlert, "binding.cvAlert");

                boolean z = true;
                if (it == null) {
                    z = false;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A hidden card takes no layout space.
                cvAlert.setVisibility(z ? 0 : 8);
                return;
            }
            // Mirrors a submitting flag onto the binding. A null value fails the not-null check
            // with an exception before reaching setSubmitting.
            case 4: {
                int p1 = BecomeReferentFragment.defaultValue;
                BecomeReferentFragment target = (BecomeReferentFragment) this.target;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                AvatarProfileBinding binding = target.binding;
                if (binding != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    binding.setSubmitting(it);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Fills the join-group screen from a GroupDTO that may be null. Each field falls back
            // on its own: the icon uses a null name, the name falls back to "...", and the count
            // falls back to 0. The binding is re-read and re-checked before every write.
            case 5: {
                int p1 = JoinGroupFragment.STYLE_NORMAL;
                JoinGroupFragment target = (JoinGroupFragment) this.target;
                GroupDTO groupDTO = (GroupDTO) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ProgressButtonBinding binding = target.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ImageView imageView = binding.iconView;
                GroupsService.Companion companion = GroupsService.Companion;

                // iconResourceFor receives null when the group or its info is missing, so it
                // decides the fallback icon itself.
                String iconName = null;
                if (groupDTO != null) {
                    GroupInfoDTO groupInfoDTO = groupDTO.getGroupInfo();
                    if (groupInfoDTO != null) {
                        iconName = groupInfoDTO.getIconName();
                    }
                }
                imageView.setImageResource(companion.iconResourceFor(iconName));

                binding = target.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextView textView = binding.nameView;
                // msg is reused for several fields. It starts as the placeholder for the name and
                // is then overwritten for price and description.
                String msg = "...";
                String name;

                if (groupDTO != null) {
                    GroupInfoDTO groupInfoDTO = groupDTO.getGroupInfo();

                    if (groupInfoDTO != null) {
                        name = groupInfoDTO.getName();

                        if (name != null) {
                            msg = name;
                        }
                    }
                }
                textView.setText(msg);
                // A missing group or user list gives size 0, which selects the zero-members string
                // in getPluralString.
                List<GroupUserDTO> users = groupDTO != null ? groupDTO.getUsers() : null;

                int size = users != null ? users.size() : 0;
                binding = target.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.membersView.setText(target.getPluralString(R.plurals.members_count, R.string.members_count_zero, size, Integer.valueOf(size)));
                binding = target.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextView textView2 = binding.priceView;

                // A navigation code argument takes priority over the group's price. Without a code
                // and without group info the price view is set to null, which leaves it empty.
                if (target.getNavArgs().code != null) {
                    msg = target.getString(R.string.join_group_with_code);
                } else if (groupDTO != null) {
                    GroupInfoDTO groupInfoDTO = groupDTO.getGroupInfo();

                    if (groupInfoDTO != null) {
                        msg = groupInfoDTO.getFormattedPrice();
                    } else {
                        msg = null;
                    }
                } else {
                    msg = null;
                }
                textView2.setText(msg);

                Date date = null;
                if (groupDTO != null) {
                    GroupInfoDTO groupInfoDTO = groupDTO.getGroupInfo();

                    if (groupInfoDTO != null) {
                        date = groupInfoDTO.getEndingDate();
                    }
                }
                boolean z5;
                // A missing ending date selects the member status string and the tab-access
                // description. A present date selects the not-member status and an access-until
                // message.
                if (date == null) {
                    z5 = true;
                } else {
                    z5 = false;
                }

                binding = target.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.statusView.setText(target.getString(z5 ? R.string.group_status_member : R.string.group_status_not_member));
                binding = target.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextView textView4 = binding.descriptionView;
                // The date is formatted as dd/MM/yyyy, for example 31/12 of the year for a New
                // Year's Eve end date. If the info disappears between reads, the format argument
                // is null.
                if (z5) {
                    msg = target.getString(R.string.group_tab_access);
                } else {
                    Object[] args = new Object[1];
                    String endingDateText = null;
                    if (groupDTO != null) {
                        GroupInfoDTO groupInfoDTO = groupDTO.getGroupInfo();
                        if (groupInfoDTO != null) {
                            Date endingDate = groupInfoDTO.getEndingDate();
                            if (endingDate != null) {
                                endingDateText = DateUtils2.format(endingDate, "dd/MM/yyyy");
                            }
                        }
                    }
                    args[0] = endingDateText;
                    msg = target.getString(R.string.group_access_until, args);
                }
                textView4.setText(msg);
                return;
            }
            // Renders a user profile. A null profile only expands the header and leaves other
            // views as they were. A non-null one clears the app bar title, shows the location when
            // both coordinates exist, and binds avatar and nickname.
            case 6: {
                ProfileUserFragment target = (ProfileUserFragment) this.target;
                ProfileUserDto it = (ProfileUserDto) obj;
                int p0 = ProfileUserFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // The header collapses only when both latitude and longitude are present. A
                // profile with just one coordinate keeps it expanded and skips the location
                // display.
                if (it == null) {
                    ProfileBaseBinding binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.setCollapsed(false);
                } else {
                    ProfileBaseBinding binding = target.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.appBar.setTitle("");
                    ProfileBaseBinding binding2 = target.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.setCollapsed(it.getLat() != null && it.getLng() != null);
                    if (it.getLat() != null && it.getLng() != null) {
                        target.showLocation(it.getLat(), it.getLng());
                        try {
                            // Each coordinate is formatted to four decimals in the default locale.
                            // For example, 48.856613 and 2.352222 give "Lat: 48.8566; Lng:
                            // 2.3522", and a comma may replace the dot in some locales.
                            String format = String.format("%.4f", Arrays.copyOf(new Object[]{it.getLat()}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                            String format2 = String.format("%.4f", Arrays.copyOf(new Object[]{it.getLng()}, 1));
                            Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
                            ProfileBaseBinding binding3 = target.binding;
                            if (binding3 != null) {
                                binding3.titleView.setText("Lat: " + format + "; Lng: " + format2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } catch (IllegalFormatConversionException e) {
                            ProfileBaseBinding binding3 = target.binding;
                            if (binding3 != null) {
                                View tvLatlng = binding3.titleView;
                                Intrinsics.checkNotNullExpressionValue(tvLatlng, "binding.tvLatlng");
                                tvLatlng.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    // Avatar and nickname are bound whether or not a location was shown.
                    String nickname = it.getNickname();
                    String profilePicture = it.getProfilePicture();
                    ProfileBaseBinding binding4 = target.binding;
                    if (binding4 != null) {
                        ViewAvatarUser vauAvatar = binding4.avatarView;
                        Intrinsics.checkNotNullExpressionValue(vauAvatar, "binding.vauAvatar");
                        vauAvatar.bindUser(profilePicture, nickname, null, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProfileBaseBinding binding5 = target.binding;
                    if (binding5 != null) {
                        binding5.valueView.setText(nickname);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Leaves the login screen once the authentication state is anything but
            // UNAUTHENTICATED.
            case 7: {
                int p2 = LoginNewFragment.DEFAULT_INDEX;
                LoginNewFragment ignored = (LoginNewFragment) this.target;
                LoginViewModel.AuthenticationState state = (LoginViewModel.AuthenticationState) obj;

                Intrinsics.checkNotNullParameter(ignored, "this$0");

                // A null state also differs from UNAUTHENTICATED, so it navigates to the splash
                // destination as well.
                if (state != LoginViewModel.AuthenticationState.UNAUTHENTICATED) {
                    NavHostFragment.findNavController(ignored).navigate(R.id.splashFragment, null);
                }
                return;
            }
            // Copies the emitted loading flag into the button binding's enabled property
            // unchanged. A null value fails the not-null check.
            case 8: {
                int p8 = ReferalCodeFragment.DEFAULT_VALUE;
                ReferalCodeFragment target = (ReferalCodeFragment) this.target;
                Boolean isLoading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                PrimaryButtonBaseBinding binding = target.getBinding();
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                binding.setEnabled(isLoading);
                return;
            }
            // Mirrors the terms-accepted flag onto the form binding. A null value fails the
            // not-null check before binding.
            case 9: {
                int p7 = RegisterAccessCodeFragment.defaultIndex;
                RegisterAccessCodeFragment target = (RegisterAccessCodeFragment) this.target;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                FormBaseBinding formBaseBinding = target.getBinding();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                formBaseBinding.setTermsAccepted(it);
                return;
            }
            // Writes the emitted count into the text input.
            case 10: {
                int p3 = CreateGroupAccessesDialog.defaultIndex;
                CreateGroupAccessesDialog target = (CreateGroupAccessesDialog) this.target;
                Integer it = (Integer) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                TextInputCardBaseBinding binding = target.binding;
                if (binding != null) {
                    // String.valueOf on a null Integer yields the text "null", so a null emission
                    // is displayed as that word.
                    binding.textInput.setText(String.valueOf(it));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Recomputes the group-creation price from a Pair of two numbers. The first selects a
            // subscription product and the second selects a one-time product when the subscription
            // type is temporary. The hint is set before any lookup, so it updates even when prices
            // cannot.
            case 11: {
                CreateGroupOptionsFragment target = (CreateGroupOptionsFragment) this.target;
                Pair it = (Pair) obj;
                int p6 = CreateGroupOptionsFragment.defaultIndex;

                Intrinsics.checkNotNullParameter(target, "this$0");

                int intValue = ((Number) it.getFirst()).intValue();
                int intValue2 = ((Number) it.getSecond()).intValue();
                Objects.requireNonNull(InAppPurchaseService.IAPProduct.Companion);
                InAppPurchaseService.IAPProduct iaPProduct;
                // An index past the end of subGroup1Ids falls back to groupSub1. For example,
                // first = 5 with three ids picks groupSub1, while first = 1 picks the second id.
                if (intValue < InAppPurchaseService.IAPProduct.subGroup1Ids.size()) {
                    iaPProduct = (InAppPurchaseService.IAPProduct) InAppPurchaseService.IAPProduct.subGroup1Ids.get(intValue);
                } else {
                    iaPProduct = InAppPurchaseService.IAPProduct.groupSub1;
                }

                SubscriptionType subscriptionType = target.getSubType();
                SubscriptionType temporary = SubscriptionType.temporary;
                // For temporary groups the second number is used one-based. For example, second =
                // 1 picks consumableIds[0], overriding the subscription choice.
                if (subscriptionType == temporary) {
                    iaPProduct = (InAppPurchaseService.IAPProduct) InAppPurchaseService.IAPProduct.consumableIds.get(intValue2 - 1);
                }
                LoginActionsBindingBase binding = target.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.hintText.setText(target.getString(target.getSubType() == temporary ? R.string.create_group_hint_temporary : R.string.create_group_hint_subscription));

                SkuDetails skuDetails;
                double divisor;
                LoginActionsBindingBase priceBinding;

                // Both branches search getAllSkuDetails linearly by SKU string. The cast to
                // ArrayList throws ClassCastException if the service returns another List type.
                if (target.getSubType() == temporary) {
                    Iterator it2 = ((ArrayList) target.getInAppPurchaseService().getAllSkuDetails()).iterator();
                    Object next;
                    do {
                        if (!it2.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it2.next();
                    } while (!Intrinsics.areEqual(((SkuDetails) next).getSku(), iaPProduct.getValue()));
                    skuDetails = (SkuDetails) next;

                    // When the chosen product has no loaded details, the method returns after
                    // setting only the hint, and the price views keep their previous text.
                    if (skuDetails == null) {
                        return;
                    }

                    LoginActionsBindingBase binding2 = target.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView textView6 = binding2.valueText;
                    // Store prices are in micros. Dividing by one million turns 4990000 into 4.99
                    // before formatPrice renders it.
                    double priceMicros = skuDetails.getPriceAmountMicros();
                    divisor = 1000000;
                    textView6.setText(BitmapUtils.formatPrice(priceMicros / divisor));

                    priceBinding = target.binding;
                    if (priceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Iterator it3 = ((ArrayList) target.getInAppPurchaseService().getAllSkuDetails()).iterator();
                    Object next;
                    do {
                        if (!it3.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it3.next();
                    } while (!Intrinsics.areEqual(((SkuDetails) next).getSku(), iaPProduct.getValue()));
                    skuDetails = (SkuDetails) next;

                    // Looks up the details of the first entry in subIds, fetched again on each
                    // iteration. If subIds is empty the comparison target is null, which matches
                    // only a SKU that is itself null.
                    Iterator it4 = ((ArrayList) target.getInAppPurchaseService().getAllSkuDetails()).iterator();
                    Object next2;
                    String sku;
                    InAppPurchaseService.IAPProduct iAPProduct2;
                    do {
                        if (!it4.hasNext()) {
                            next2 = null;
                            break;
                        }
                        next2 = it4.next();
                        sku = ((SkuDetails) next2).getSku();
                        Objects.requireNonNull(InAppPurchaseService.IAPProduct.Companion);
                        iAPProduct2 = CollectionsKt.firstOrNull(InAppPurchaseService.IAPProduct.subIds);
                    } while (!Intrinsics.areEqual(sku, iAPProduct2 != null ? iAPProduct2.getValue() : null));

                    SkuDetails skuDetails2 = (SkuDetails) next2;
                    // The subscription branch needs both the chosen product and the first
                    // subscription product. If either lookup fails, both price views stay
                    // unchanged.
                    if (skuDetails2 == null || skuDetails == null) {
                        return;
                    }

                    LoginActionsBindingBase binding2 = target.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // In this branch valueText shows the first subscription product's price, while
                    // errorText below shows the chosen product's price.
                    TextView textView6 = binding2.valueText;
                    double priceMicros = skuDetails2.getPriceAmountMicros();
                    divisor = 1000000;
                    textView6.setText(BitmapUtils.formatPrice(priceMicros / divisor));

                    priceBinding = target.binding;
                    if (priceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // For temporary groups both views show the same consumable price. divisor is set
                // in whichever branch ran, so it is always one million here.
                priceBinding.errorText.setText(BitmapUtils.formatPrice(skuDetails.getPriceAmountMicros() / divisor));
                return;
            }
            // Submits the emitted group list to the list adapter unchanged.
            case 12: {
                GroupListFragment target = (GroupListFragment) this.target;
                List list = (List) obj;
                int p5 = GroupListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ListAdapter groupListAdapter = target.groupListAdapter;
                if (groupListAdapter != null) {
                    groupListAdapter.submitList(list);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("groupListAdapter");
                    throw null;
                }
            }
            // Mirrors the loading flag onto the list binding. A null value fails the not-null
            // check.
            case 13: {
                int p11 = NotificationListFragment.defaultIndex;
                NotificationListFragment target = (NotificationListFragment) this.target;
                Boolean isLoading2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                ProgressListBinding binding = target.binding;
                if (binding != null) {
                    Intrinsics.checkNotNullExpressionValue(isLoading2, "isLoading");
                    binding.setLoading(isLoading2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Routes away from the splash screen by authentication state. The target here is the
            // NavController itself, not a fragment.
            case 14: {
                int p10 = SplashFragment.defaultIndex;
                NavController navController = (NavController) this.target;
                LoginViewModel.AuthenticationState state2 = (LoginViewModel.AuthenticationState) obj;
                Intrinsics.checkNotNullParameter(navController, "$navController");

                int n;

                // The state is reduced to a code: 1 for AUTHENTICATED, 2 for UNAUTHENTICATED, -1
                // for null or any other state.
                if (state2 == null) {
                    n = -1;
                } else {
                    n = state2 == LoginViewModel.AuthenticationState.AUTHENTICATED ? 1 : state2 == LoginViewModel.AuthenticationState.UNAUTHENTICATED ? 2 : -1;
                }
                ActionOnlyNavDirections directions;

                // Code -1 returns without navigating, so the splash screen stays until a decisive
                // state arrives.
                if (n != 1) {
                    if (n != 2) {
                        return;
                    }

                    Objects.requireNonNull(SplashFragmentDirections.Companion);
                    directions = new ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment);
                } else {
                    Objects.requireNonNull(SplashFragmentDirections.Companion);
                    directions = new ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment);
                }

                navController.navigate(directions);
                return;
            }
            // Covers every kind not listed above. It applies the same recipient summary as kind 2
            // but targets the timer screen's detailView and groupSendAdapter.
            default: {
                int p9 = TimerFragment.STATE_INDEX;
                TimerFragment target = (TimerFragment) this.target;
                List groups = (List) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullExpressionValue(groups, "groups");
                // As in kind 2, the first item with a null group decides community, and only
                // selected items with a group are counted.
                Iterator it2 = groups.iterator();
                Object next;

                while (true) {
                    if (!it2.hasNext()) {
                        next = null;
                        break;
                    } else {
                        next = it2.next();
                        if (((GroupAlertItem) next).group == null) {
                            break;
                        }
                    }
                }
                GroupAlertItem groupAlertItem = (GroupAlertItem) next;
                boolean community = groupAlertItem != null && groupAlertItem.selected;

                ArrayList arrayList = new ArrayList();
                Iterator it3 = groups.iterator();

                while (it3.hasNext()) {
                    Object item = it3.next();
                    GroupAlertItem alertItem = (GroupAlertItem) item;
                    if (alertItem.group != null && alertItem.selected) {
                        arrayList.add(item);
                    }
                }

                int size2 = arrayList.size();

                String string2 = community ? target.getString(R.string.alert_community) : "";

                Intrinsics.checkNotNullExpressionValue(string2, "if (community) getString\u2026.alert_community) else \"\"");
                String members = target.getPluralString(R.plurals.group_members, R.string.group_members_zero, size2, Integer.valueOf(size2));

                TimerScreenBinding binding = target.binding;
                if (binding != null) {
                    binding.detailView.setText(string2 + ' ' + members);
                    ListAdapter groupSendAdapter = target.groupSendAdapter;
                    if (groupSendAdapter != null) {
                        groupSendAdapter.submitList(groups);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("groupSendAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Finishes the bind request when the task completes. It does so whether the task succeeded,
     * failed or was cancelled, since the task is not examined.
     */
    @Override
    public void onComplete(Task task) {
        ServiceBinding.BindRequest request = (ServiceBinding.BindRequest) this.target;
        int p = ServiceBinder.defaultIndex;
        request.finish();
    }

    /**
     * Handles a purchases query. Each returned purchase is first passed to handlePurchase and then
     * acknowledged through the billing client. The billing result is only checked for null, so its
     * response code does not stop processing, and an empty list does nothing.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        InAppPurchaseService service = (InAppPurchaseService) target;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(list, "purchases");

        for (
            Object next : list
        ) {
            Purchase purchase = (Purchase) next;
            Intrinsics.checkNotNullExpressionValue(purchase, "it");

            // handlePurchase runs before the token check and before the billing client check, so
            // it has already seen the purchase even when one of those later throws.
            service.handlePurchase(purchase);
            String str = purchase.getPurchaseToken();
            // A missing token aborts the loop with IllegalArgumentException, and any remaining
            // purchases are neither handled nor acknowledged.
            if (str == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            } else {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(str).build();
                BillingClient billingClient = service.billingClient;

                if (billingClient != null) {
                    // The acknowledgement completes asynchronously, and its result is sent to the
                    // shared handler's logging method rather than back to this object.
                    billingClient.acknowledgePurchase(params, PurchaseAcknowledgeHandler.VARIANT_18::logAcknowledgePurchase);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
        }
    }

    /**
     * Generic throw helper. Because T is inferred as an unchecked type at the call site, a checked
     * Throwable can leave apply without being declared. It never returns normally, and the
     * declared return only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Query function selected by kind. Any Throwable from either branch is passed on unchanged
     * through rethrow, including checked exceptions.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                // Posts one gzip-compressed JSON request and maps the outcome to an HttpResponse.
                // The response holds the status code, a redirect URL when redirected, and the
                // server's requested wait before the next request.
                case 3: {
                    CctTransportBackend target = (CctTransportBackend) this.target;

                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
                    Objects.requireNonNull(target);

                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, that is 30 s, while the read
                    // timeout comes from the backend's readTimeout.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(target.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Automatic redirects are off, so 301, 302 and 307 reach the status check
                    // below and are returned with their Location for the caller to handle.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");

                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.7"}));

                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request carries a key.
                    String str = request.apiKey;
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }

                    // Only failures while opening and writing the request body are mapped to 500/400 responses.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                target.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }

                    // Exceptions from here on, such as an IOException while reading the status or
                    // body, are not mapped to a status code and leave apply through the outer
                    // catch.
                    int responseCode = httpURLConnection.getResponseCode();

                    Logging.d("CctTransportBackend", "Status Code: %d", Integer.valueOf(responseCode));
                    Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Any status other than a redirect or 200 is returned with no URL and a zero
                    // wait, and the body is not read.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        CctTransportBackend.HttpResponse response;
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            InputStream stream;
                            // The body is decompressed only when the server labels it gzip.
                            // Otherwise the raw stream is parsed.
                            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                                stream = new GZIPInputStream(inputStream);
                            } else {
                                stream = inputStream;
                            }
                            try {
                                // Only the next-request wait in milliseconds is kept from the
                                // parsed JSON. A parse failure closes the stream and is passed on.
                                long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis();
                                response = new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                            } catch (Throwable th) {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            if (stream != null) {
                                stream.close();
                            }
                        }
                        return response;
                    }
                    // The Location header becomes the redirect URL. A missing header gives null,
                    // which makes the URL constructor throw MalformedURLException.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(headerField), 0L);
                }
                // Walks a cursor over expired events and records each as dropped for being too
                // old. It always returns null, and an empty cursor records nothing.
                default: {
                    SQLiteStore target2 = (SQLiteStore) this.target;
                    Cursor cursor = (Cursor) obj;
                    Encoding dbCache = EventDatabase.DEFAULT_ENCODING;

                    Objects.requireNonNull(target2);
                    // moveToNext starts before the first row and returns false once past the last,
                    // so every row is visited exactly once.
                    while (cursor.moveToNext()) {

                        int i = cursor.getInt(0);
                        String string = cursor.getString(1);
                        // Column 0 is read as the integer count and column 1 as the string key
                        // passed to recordDroppedEvent. The query that built the cursor must
                        // select them in that order.
                        target2.recordDroppedEvent(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Pairs a target with a kind. The target's type must match whichever callback this instance is
     * later registered as, because nothing is checked until that callback runs.
     */
    public CallbackDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}
