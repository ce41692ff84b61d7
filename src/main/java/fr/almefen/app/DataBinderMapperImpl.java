/*
 * Turns a layout resource id plus an inflated view into the data binding object for that layout. A
 * static table first maps each resource id to a dense local index from 1 to 60. getDataBinder then
 * switches on that index, checks that the view's tag names the expected layout, and constructs the
 * matching binding class. Ids missing from the table give null, and collectDependencies hands over
 * two further mappers for layouts this table does not list. The table is filled once in the static
 * initializer, before any lookup can run, and the methods here only read it.
 */
package fr.almefen.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.z;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FragmentSosChocWrapperBinding;
import app.databinding.AlertItemBinding;
import app.databinding.AvatarHeaderBinding;
import app.databinding.AvatarUserBinding;
import app.databinding.ButtonTitleAppBarBindingImpl;
import app.databinding.CardContainerBinding;
import app.databinding.CardInputBinding;
import app.databinding.CardItemBindingImpl;
import app.databinding.CardLayoutBindingImpl;
import app.databinding.CardListItemBinding;
import app.databinding.ContentBindingImpl;
import app.databinding.EditAccountBinding;
import app.databinding.EditorBindingImpl;
import app.databinding.FormScreenBindingImpl;
import app.databinding.ButtonAppBarBindingImpl;
import app.databinding.LoadingOverlayBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.ScrollFormBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.UpdateBirthdateFragmentBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.ImageOnlyBindingImpl;
import app.databinding.LoadingButtonBindingImpl;
import app.databinding.LoginActionsBindingImpl;
import app.databinding.LoginFormBinding2;
import app.databinding.LoginFormBinding3;
import app.databinding.LoginFormBindingImpl;
import app.databinding.LoginFormBindingImpl2;
import app.databinding.OnboardingButtonBindingImpl;
import app.databinding.ProfileActionsBinding;
import app.databinding.ProfileCardBindingImpl;
import app.databinding.ProfileDetailBinding;
import app.databinding.ProfileDetailsBinding;
import app.databinding.ProfileEditBindingImpl;
import app.databinding.ProfileEditBindingImpl2;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.ProfileSummaryBinding;
import app.databinding.ProgressButtonBindingImpl;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.ProgressStatusBindingImpl;
import app.databinding.RecyclerScrollBinding;
import app.databinding.RefreshListLayoutBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.SafePlaceBinding2;
import app.databinding.ScrollProfileBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.SearchFieldBindingImpl;
import app.databinding.SeekBarCardBinding;
import app.databinding.SeekBarCardBinding2;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SliderBinding;
import app.databinding.TabbedPagerBinding;
import app.databinding.TabsAppBarBindingImpl;
import app.databinding.TextRowBinding;
import app.databinding.UserHeaderBindingImpl;
import app.databinding.ImageRowBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.ViewPagerIndicatorBinding;
import app.databinding.ToggleRowBinding;
import app.databinding.TitleSubtitleBinding;

/**
 * Has no instance fields; the only state is the static layoutIdMap, so every instance answers
 * identically and calls do not depend on each other. Binding class names here often differ from
 * the layout names they serve, so the switch cases, not the names, decide which class a layout
 * gets.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this module". A real index of 0 would be impossible
   * to tell apart from a missing entry, and its case could never run.
   */
  private static final int LAYOUT_BOTTOMDIALOGEDITREFERENT = 1;

  private static final int LAYOUT_BOTTOMDIALOGGROUPACCESSES = 2;

  private static final int LAYOUT_BOTTOMDIALOGPROTECTIONPLACE = 3;

  /**
   * Indices 4 to 16 cover the cell_ row layouts. Seven of them (4, 6, 7, 8, 11, 12, 13) also
   * receive a second resource id at the end of the static block, so two different layout ids can
   * reach the same case.
   */
  private static final int LAYOUT_CELLCONVERSATION = 4;

  private static final int LAYOUT_CELLCREATEGROUP = 5;

  private static final int LAYOUT_CELLGROUP = 6;

  private static final int LAYOUT_CELLGROUPACCESS = 7;

  private static final int LAYOUT_CELLGROUPALLOWGEOLOCATION = 8;

  private static final int LAYOUT_CELLGROUPMEMBER = 9;

  private static final int LAYOUT_CELLINFORMATIONPLACE = 10;

  private static final int LAYOUT_CELLMESSAGEDATEHEADER = 11;

  private static final int LAYOUT_CELLMESSAGERECEIVERTEXT = 12;

  private static final int LAYOUT_CELLMESSAGESENDERTEXT = 13;

  private static final int LAYOUT_CELLNOTIFICATION = 14;

  private static final int LAYOUT_CELLREFERAL = 15;

  private static final int LAYOUT_CELLURGENCENUMBERS = 16;

  /**
   * Indices 17 to 22 cover the dialog_ layouts; each is reached from exactly one resource id in
   * the table.
   */
  private static final int LAYOUT_DIALOGALERTSENT = 17;

  private static final int LAYOUT_DIALOGCHOOSEDATE = 18;

  private static final int LAYOUT_DIALOGCHOOSEPERIMETER = 19;

  private static final int LAYOUT_DIALOGCREATEGROUPACCESSES = 20;

  private static final int LAYOUT_DIALOGCREATEGROUPDURATION = 21;

  private static final int LAYOUT_DIALOGPASSWORDFORGOTTEN = 22;

  /**
   * Indices 23 to 56 cover the fragment_ layouts. The constants run in the same alphabetical order
   * as the layout names, which keeps each constant next to its put call and its switch case.
   */
  private static final int LAYOUT_FRAGMENTALERTDETAIL = 23;

  private static final int LAYOUT_FRAGMENTALERTFAMILYVIOLENCE = 24;

  private static final int LAYOUT_FRAGMENTBECOMEREFERENT = 25;

  private static final int LAYOUT_FRAGMENTCONVERSATIONS = 26;

  private static final int LAYOUT_FRAGMENTCREATEALERT = 27;

  private static final int LAYOUT_FRAGMENTCREATEGROUPJOIN = 28;

  private static final int LAYOUT_FRAGMENTCREATEGROUPOPTIONS = 29;

  private static final int LAYOUT_FRAGMENTCREATEGROUPWRAPPER = 30;

  private static final int LAYOUT_FRAGMENTGROUPDETAIL = 31;

  private static final int LAYOUT_FRAGMENTGROUPLIST = 32;

  private static final int LAYOUT_FRAGMENTHOMENEW = 33;

  private static final int LAYOUT_FRAGMENTJOINGROUP = 34;

  private static final int LAYOUT_FRAGMENTLOGINNEW = 35;

  private static final int LAYOUT_FRAGMENTMESSAGES = 36;

  private static final int LAYOUT_FRAGMENTMYSPACEWRAPPER = 37;

  private static final int LAYOUT_FRAGMENTNEWPLACE = 38;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 39;

  private static final int LAYOUT_FRAGMENTONBOARDING = 40;

  private static final int LAYOUT_FRAGMENTONBOARDINGWRAPPER = 41;

  private static final int LAYOUT_FRAGMENTPROFILE = 42;

  private static final int LAYOUT_FRAGMENTPROFILEUSER = 43;

  private static final int LAYOUT_FRAGMENTREFERALCODE = 44;

  private static final int LAYOUT_FRAGMENTREGISTERACCESSCODE = 45;

  private static final int LAYOUT_FRAGMENTREGISTERNEW = 46;

  private static final int LAYOUT_FRAGMENTREGISTERREFERENTNEW = 47;

  private static final int LAYOUT_FRAGMENTSOSCHOC = 48;

  private static final int LAYOUT_FRAGMENTSOSCHOCCANCEL = 49;

  private static final int LAYOUT_FRAGMENTSOSCHOCTUTORIAL = 50;

  private static final int LAYOUT_FRAGMENTSOSCHOCWRAPPER = 51;

  private static final int LAYOUT_FRAGMENTSPLASH = 52;

  private static final int LAYOUT_FRAGMENTTIMER = 53;

  private static final int LAYOUT_FRAGMENTTRAVELFORM = 54;

  private static final int LAYOUT_FRAGMENTTRAVELFORMPDF = 55;

  private static final int LAYOUT_FRAGMENTUPDATEBIRTHDATE = 56;

  /**
   * Indices 57 to 60 cover the view_ layouts. Index 60 is the highest value, and it matches the
   * initial capacity given to layoutIdMap; a new layout would take 61 and need its own put call
   * and switch case.
   */
  private static final int LAYOUT_VIEWAPPBAR = 57;

  private static final int LAYOUT_VIEWAVATARUSER = 58;

  private static final int LAYOUT_VIEWPREMIUMOPTION = 59;

  private static final int LAYOUT_VIEWTOOLTIPGROUPMEMBERS = 60;

  // Maps layout resource ids to the local layout indices above
  public static final SparseIntArray layoutIdMap = new SparseIntArray(60);

  static {
    // Each put stores a resource id as the key and a local index as the value. Keys stay sorted
    // inside SparseIntArray and lookup is a binary search, so the order of these calls does not
    // affect results. The block puts 67 entries against an initial capacity of 60, and the array
    // grows to fit.
    layoutIdMap.put(R.layout.bottom_dialog_edit_referent, LAYOUT_BOTTOMDIALOGEDITREFERENT);
    layoutIdMap.put(R.layout.bottom_dialog_group_accesses, LAYOUT_BOTTOMDIALOGGROUPACCESSES);
    layoutIdMap.put(R.layout.bottom_dialog_protection_place, LAYOUT_BOTTOMDIALOGPROTECTIONPLACE);
    layoutIdMap.put(R.layout.cell_conversation, LAYOUT_CELLCONVERSATION);
    layoutIdMap.put(R.layout.cell_create_group, LAYOUT_CELLCREATEGROUP);
    layoutIdMap.put(R.layout.cell_group, LAYOUT_CELLGROUP);
    layoutIdMap.put(R.layout.cell_group_access, LAYOUT_CELLGROUPACCESS);
    layoutIdMap.put(R.layout.cell_group_allow_geolocation, LAYOUT_CELLGROUPALLOWGEOLOCATION);
    layoutIdMap.put(R.layout.cell_group_member, LAYOUT_CELLGROUPMEMBER);
    layoutIdMap.put(R.layout.cell_information_place, LAYOUT_CELLINFORMATIONPLACE);
    layoutIdMap.put(R.layout.cell_message_date_header, LAYOUT_CELLMESSAGEDATEHEADER);
    layoutIdMap.put(R.layout.cell_message_receiver_text, LAYOUT_CELLMESSAGERECEIVERTEXT);
    layoutIdMap.put(R.layout.cell_message_sender_text, LAYOUT_CELLMESSAGESENDERTEXT);
    layoutIdMap.put(R.layout.cell_notification, LAYOUT_CELLNOTIFICATION);
    layoutIdMap.put(R.layout.cell_referal, LAYOUT_CELLREFERAL);
    layoutIdMap.put(R.layout.cell_urgence_numbers, LAYOUT_CELLURGENCENUMBERS);
    layoutIdMap.put(R.layout.dialog_alert_sent, LAYOUT_DIALOGALERTSENT);
    layoutIdMap.put(R.layout.dialog_choose_date, LAYOUT_DIALOGCHOOSEDATE);
    layoutIdMap.put(R.layout.dialog_choose_perimeter, LAYOUT_DIALOGCHOOSEPERIMETER);
    layoutIdMap.put(R.layout.dialog_create_group_accesses, LAYOUT_DIALOGCREATEGROUPACCESSES);
    layoutIdMap.put(R.layout.dialog_create_group_duration, LAYOUT_DIALOGCREATEGROUPDURATION);
    layoutIdMap.put(R.layout.dialog_password_forgotten, LAYOUT_DIALOGPASSWORDFORGOTTEN);
    layoutIdMap.put(R.layout.fragment_alert_detail, LAYOUT_FRAGMENTALERTDETAIL);
    layoutIdMap.put(R.layout.fragment_alert_family_violence, LAYOUT_FRAGMENTALERTFAMILYVIOLENCE);
    layoutIdMap.put(R.layout.fragment_become_referent, LAYOUT_FRAGMENTBECOMEREFERENT);
    layoutIdMap.put(R.layout.fragment_conversations, LAYOUT_FRAGMENTCONVERSATIONS);
    layoutIdMap.put(R.layout.fragment_create_alert, LAYOUT_FRAGMENTCREATEALERT);
    layoutIdMap.put(R.layout.fragment_create_group_join, LAYOUT_FRAGMENTCREATEGROUPJOIN);
    layoutIdMap.put(R.layout.fragment_create_group_options, LAYOUT_FRAGMENTCREATEGROUPOPTIONS);
    layoutIdMap.put(R.layout.fragment_create_group_wrapper, LAYOUT_FRAGMENTCREATEGROUPWRAPPER);
    layoutIdMap.put(R.layout.fragment_group_detail, LAYOUT_FRAGMENTGROUPDETAIL);
    layoutIdMap.put(R.layout.fragment_group_list, LAYOUT_FRAGMENTGROUPLIST);
    layoutIdMap.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    layoutIdMap.put(R.layout.fragment_join_group, LAYOUT_FRAGMENTJOINGROUP);
    layoutIdMap.put(R.layout.fragment_login_new, LAYOUT_FRAGMENTLOGINNEW);
    layoutIdMap.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    layoutIdMap.put(R.layout.fragment_my_space_wrapper, LAYOUT_FRAGMENTMYSPACEWRAPPER);
    layoutIdMap.put(R.layout.fragment_new_place, LAYOUT_FRAGMENTNEWPLACE);
    layoutIdMap.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    layoutIdMap.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIdMap.put(R.layout.fragment_on_boarding_wrapper, LAYOUT_FRAGMENTONBOARDINGWRAPPER);
    layoutIdMap.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIdMap.put(R.layout.fragment_profile_user, LAYOUT_FRAGMENTPROFILEUSER);
    layoutIdMap.put(R.layout.fragment_referal_code, LAYOUT_FRAGMENTREFERALCODE);
    layoutIdMap.put(R.layout.fragment_register_access_code, LAYOUT_FRAGMENTREGISTERACCESSCODE);
    layoutIdMap.put(R.layout.fragment_register_new, LAYOUT_FRAGMENTREGISTERNEW);
    layoutIdMap.put(R.layout.fragment_register_referent_new, LAYOUT_FRAGMENTREGISTERREFERENTNEW);
    layoutIdMap.put(R.layout.fragment_sos_choc, LAYOUT_FRAGMENTSOSCHOC);
    layoutIdMap.put(R.layout.fragment_sos_choc_cancel, LAYOUT_FRAGMENTSOSCHOCCANCEL);
    layoutIdMap.put(R.layout.fragment_sos_choc_tutorial, LAYOUT_FRAGMENTSOSCHOCTUTORIAL);
    layoutIdMap.put(R.layout.fragment_sos_choc_wrapper, LAYOUT_FRAGMENTSOSCHOCWRAPPER);
    layoutIdMap.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIdMap.put(R.layout.fragment_timer, LAYOUT_FRAGMENTTIMER);
    layoutIdMap.put(R.layout.fragment_travel_form, LAYOUT_FRAGMENTTRAVELFORM);
    layoutIdMap.put(R.layout.fragment_travel_form_pdf, LAYOUT_FRAGMENTTRAVELFORMPDF);
    layoutIdMap.put(R.layout.fragment_update_birthdate, LAYOUT_FRAGMENTUPDATEBIRTHDATE);
    layoutIdMap.put(R.layout.view_app_bar, LAYOUT_VIEWAPPBAR);
    layoutIdMap.put(R.layout.view_avatar_user, LAYOUT_VIEWAVATARUSER);
    layoutIdMap.put(R.layout.view_premium_option, LAYOUT_VIEWPREMIUMOPTION);
    layoutIdMap.put(R.layout.view_tooltip_group_members, LAYOUT_VIEWTOOLTIPGROUPMEMBERS);
    // The adapters' names for cell layouts (resource aliases) bind like the cells they name.
    layoutIdMap.put(R.layout.alert_item_base, LAYOUT_CELLCONVERSATION);
    // avatar_user_item resolves to index 13, the cell_message_sender_text case. The tag is then
    // compared with "layout/cell_message_sender_text_0", and a match yields AvatarHeaderBinding. A
    // view with any other tag goes to that case's IllegalArgumentException.
    layoutIdMap.put(R.layout.avatar_user_item, LAYOUT_CELLMESSAGESENDERTEXT);
    // avatar_card_item resolves to index 12. The check then expects the tag
    // "layout/cell_message_receiver_text_0", and a match constructs AvatarUserBinding. Note that
    // the sender and receiver aliases cross the way their names suggest: "user" goes to sender and
    // "card" goes to receiver.
    layoutIdMap.put(R.layout.avatar_card_item, LAYOUT_CELLMESSAGERECEIVERTEXT);
    // textview_base resolves to index 11. The view must carry the tag
    // "layout/cell_message_date_header_0", and it then gets a SingleTextBindingImpl.
    layoutIdMap.put(R.layout.textview_base, LAYOUT_CELLMESSAGEDATEHEADER);
    // base_profile_card resolves to index 8. The expected tag is
    // "layout/cell_group_allow_geolocation_0", and the result is ProfileSummaryBinding.
    layoutIdMap.put(R.layout.base_profile_card, LAYOUT_CELLGROUPALLOWGEOLOCATION);
    // text_container_base resolves to index 7. The expected tag is "layout/cell_group_access_0",
    // and the result is TextRowBinding.
    layoutIdMap.put(R.layout.text_container_base, LAYOUT_CELLGROUPACCESS);
    // base_card_row resolves to index 6. The expected tag is "layout/cell_group_0", and the result
    // is CardItemBindingImpl, the same binding as R.layout.cell_group itself.
    layoutIdMap.put(R.layout.base_card_row, LAYOUT_CELLGROUP);
  }

  /**
   * Looks up the local index, rejects an untagged view, then lets the case for that index either
   * build a binding or throw. Every index from 1 to 60 has a case, and every case returns or
   * throws, so the final null comes back only for ids the table does not hold.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.fragment_splash gives 52 and leads to the LAYOUT_FRAGMENTSPLASH case.
    // A layout id from another module is absent and gives 0, so the view is never inspected and
    // the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this table, so views of foreign
      // layouts need no tag for this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout throws instead of returning null. Returning null would
        // look the same as "unknown layout" and could hand the view to another mapper.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with "layout/<layout name>_0" by calling equals on the string
      // literal. A tag that is not a String therefore makes the comparison false and leads to
      // IllegalArgumentException, never to ClassCastException or NullPointerException.
      switch(localizedLayoutId) {
        // bottom_dialog_edit_referent is bound by EditorBindingImpl. If either the layout or the
        // class is renamed, this case and the matching put call must change together.
        case  LAYOUT_BOTTOMDIALOGEDITREFERENT: {
          if("layout/bottom_dialog_edit_referent_0".equals(tag)) {
            return new EditorBindingImpl(bindingComponent, view);
          }
          // The exception message names the layout whose check failed and includes the tag
          // actually received, which shows which inflated view carried the wrong tag.
          throw new IllegalArgumentException(z.d("The tag for bottom_dialog_edit_referent is invalid. Received: ", tag));
        }
        // bottom_dialog_group_accesses is bound by ScrollProfileBindingImpl, and
        // bottom_dialog_protection_place by HomeBindingImpl; neither class name follows its layout
        // name.
        case  LAYOUT_BOTTOMDIALOGGROUPACCESSES: {
          if("layout/bottom_dialog_group_accesses_0".equals(tag)) {
            return new ScrollProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for bottom_dialog_group_accesses is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMDIALOGPROTECTIONPLACE: {
          if("layout/bottom_dialog_protection_place_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for bottom_dialog_protection_place is invalid. Received: ", tag));
        }
        // Two resource ids reach this case: cell_conversation and the alias alert_item_base. Both
        // need the tag "layout/cell_conversation_0" to get an AlertItemBinding.
        case  LAYOUT_CELLCONVERSATION: {
          if("layout/cell_conversation_0".equals(tag)) {
            return new AlertItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_conversation is invalid. Received: ", tag));
        }
        case  LAYOUT_CELLCREATEGROUP: {
          if("layout/cell_create_group_0".equals(tag)) {
            return new CardContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_create_group is invalid. Received: ", tag));
        }
        // Reached from cell_group and from base_card_row. In both cases the tag must be
        // "layout/cell_group_0" and the result is CardItemBindingImpl.
        case  LAYOUT_CELLGROUP: {
          if("layout/cell_group_0".equals(tag)) {
            return new CardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_group is invalid. Received: ", tag));
        }
        // Reached from cell_group_access and from text_container_base, and it produces
        // TextRowBinding once the tag matches.
        case  LAYOUT_CELLGROUPACCESS: {
          if("layout/cell_group_access_0".equals(tag)) {
            return new TextRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_group_access is invalid. Received: ", tag));
        }
        // Reached from cell_group_allow_geolocation and from base_profile_card. The tag
        // "layout/cell_group_allow_geolocation_0" leads to ProfileSummaryBinding.
        case  LAYOUT_CELLGROUPALLOWGEOLOCATION: {
          if("layout/cell_group_allow_geolocation_0".equals(tag)) {
            return new ProfileSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_group_allow_geolocation is invalid. Received: ", tag));
        }
        // cell_group_member produces ProfileHeaderBindingImpl; no alias points at index 9.
        case  LAYOUT_CELLGROUPMEMBER: {
          if("layout/cell_group_member_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_group_member is invalid. Received: ", tag));
        }
        case  LAYOUT_CELLINFORMATIONPLACE: {
          if("layout/cell_information_place_0".equals(tag)) {
            return new CardLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_information_place is invalid. Received: ", tag));
        }
        // Reached from cell_message_date_header and from textview_base, and it produces
        // SingleTextBindingImpl.
        case  LAYOUT_CELLMESSAGEDATEHEADER: {
          if("layout/cell_message_date_header_0".equals(tag)) {
            return new SingleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_message_date_header is invalid. Received: ", tag));
        }
        // Reached from cell_message_receiver_text and from avatar_card_item, and it produces
        // AvatarUserBinding.
        case  LAYOUT_CELLMESSAGERECEIVERTEXT: {
          if("layout/cell_message_receiver_text_0".equals(tag)) {
            return new AvatarUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_message_receiver_text is invalid. Received: ", tag));
        }
        // Reached from cell_message_sender_text and from avatar_user_item, and it produces
        // AvatarHeaderBinding.
        case  LAYOUT_CELLMESSAGESENDERTEXT: {
          if("layout/cell_message_sender_text_0".equals(tag)) {
            return new AvatarHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_message_sender_text is invalid. Received: ", tag));
        }
        case  LAYOUT_CELLNOTIFICATION: {
          if("layout/cell_notification_0".equals(tag)) {
            return new ProfileCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_notification is invalid. Received: ", tag));
        }
        case  LAYOUT_CELLREFERAL: {
          if("layout/cell_referal_0".equals(tag)) {
            return new UserHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_referal is invalid. Received: ", tag));
        }
        case  LAYOUT_CELLURGENCENUMBERS: {
          if("layout/cell_urgence_numbers_0".equals(tag)) {
            return new ContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for cell_urgence_numbers is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGALERTSENT: {
          if("layout/dialog_alert_sent_0".equals(tag)) {
            return new CardListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for dialog_alert_sent is invalid. Received: ", tag));
        }
        // dialog_choose_date uses SliderBinding, while dialog_choose_perimeter and
        // dialog_create_group_duration use SeekBarCardBinding and SeekBarCardBinding2. Those last
        // two are distinct classes with near-identical names, so they must not be swapped.
        case  LAYOUT_DIALOGCHOOSEDATE: {
          if("layout/dialog_choose_date_0".equals(tag)) {
            return new SliderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for dialog_choose_date is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCHOOSEPERIMETER: {
          if("layout/dialog_choose_perimeter_0".equals(tag)) {
            return new SeekBarCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for dialog_choose_perimeter is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCREATEGROUPACCESSES: {
          if("layout/dialog_create_group_accesses_0".equals(tag)) {
            return new CardInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for dialog_create_group_accesses is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCREATEGROUPDURATION: {
          if("layout/dialog_create_group_duration_0".equals(tag)) {
            return new SeekBarCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for dialog_create_group_duration is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPASSWORDFORGOTTEN: {
          if("layout/dialog_password_forgotten_0".equals(tag)) {
            return new SearchFieldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for dialog_password_forgotten is invalid. Received: ", tag));
        }
        // fragment_alert_detail uses ProfileEditBindingImpl2, and fragment_profile uses the plain
        // ProfileEditBindingImpl. Each case needs its own variant.
        case  LAYOUT_FRAGMENTALERTDETAIL: {
          if("layout/fragment_alert_detail_0".equals(tag)) {
            return new ProfileEditBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_alert_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTALERTFAMILYVIOLENCE: {
          if("layout/fragment_alert_family_violence_0".equals(tag)) {
            return new ButtonTitleAppBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_alert_family_violence is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBECOMEREFERENT: {
          if("layout/fragment_become_referent_0".equals(tag)) {
            return new ProfileActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_become_referent is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONVERSATIONS: {
          if("layout/fragment_conversations_0".equals(tag)) {
            return new RefreshListLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_conversations is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATEALERT: {
          if("layout/fragment_create_alert_0".equals(tag)) {
            return new FormScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_create_alert is invalid. Received: ", tag));
        }
        // Four distinct login-form classes are in use: LoginFormBindingImpl here,
        // LoginFormBindingImpl2 for fragment_login_new, LoginFormBinding2 for
        // fragment_referal_code, and LoginFormBinding3 for fragment_register_new.
        case  LAYOUT_FRAGMENTCREATEGROUPJOIN: {
          if("layout/fragment_create_group_join_0".equals(tag)) {
            return new LoginFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_create_group_join is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATEGROUPOPTIONS: {
          if("layout/fragment_create_group_options_0".equals(tag)) {
            return new LoginActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_create_group_options is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATEGROUPWRAPPER: {
          if("layout/fragment_create_group_wrapper_0".equals(tag)) {
            return new TabbedPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_create_group_wrapper is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGROUPDETAIL: {
          if("layout/fragment_group_detail_0".equals(tag)) {
            return new EditAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_group_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGROUPLIST: {
          if("layout/fragment_group_list_0".equals(tag)) {
            return new RecyclerScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_group_list is invalid. Received: ", tag));
        }
        // fragment_home_new produces ProfileDetailsBinding (plural). fragment_profile_user
        // produces ProfileDetailBinding (singular), a different class one letter away.
        case  LAYOUT_FRAGMENTHOMENEW: {
          if("layout/fragment_home_new_0".equals(tag)) {
            return new ProfileDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_home_new is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTJOINGROUP: {
          if("layout/fragment_join_group_0".equals(tag)) {
            return new ProgressButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_join_group is invalid. Received: ", tag));
        }
        // fragment_login_new produces LoginFormBindingImpl2, not the LoginFormBindingImpl used for
        // fragment_create_group_join.
        case  LAYOUT_FRAGMENTLOGINNEW: {
          if("layout/fragment_login_new_0".equals(tag)) {
            return new LoginFormBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_login_new is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if("layout/fragment_messages_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_messages is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYSPACEWRAPPER: {
          if("layout/fragment_my_space_wrapper_0".equals(tag)) {
            return new TabsAppBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_my_space_wrapper is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWPLACE: {
          if("layout/fragment_new_place_0".equals(tag)) {
            return new SafePlaceBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_new_place is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
          if("layout/fragment_notification_list_0".equals(tag)) {
            return new ProgressRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_notification_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if("layout/fragment_on_boarding_0".equals(tag)) {
            return new ImageOnlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_on_boarding is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGWRAPPER: {
          if("layout/fragment_on_boarding_wrapper_0".equals(tag)) {
            return new ViewPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_on_boarding_wrapper is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new ProfileEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILEUSER: {
          if("layout/fragment_profile_user_0".equals(tag)) {
            return new ProfileDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_profile_user is invalid. Received: ", tag));
        }
        // fragment_referal_code produces LoginFormBinding2, which differs from
        // LoginFormBindingImpl2 only by the missing "Impl".
        case  LAYOUT_FRAGMENTREFERALCODE: {
          if("layout/fragment_referal_code_0".equals(tag)) {
            return new LoginFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_referal_code is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREGISTERACCESSCODE: {
          if("layout/fragment_register_access_code_0".equals(tag)) {
            return new RegisterFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_register_access_code is invalid. Received: ", tag));
        }
        // fragment_register_new produces LoginFormBinding3, while fragment_register_access_code
        // just above uses RegisterFormBinding.
        case  LAYOUT_FRAGMENTREGISTERNEW: {
          if("layout/fragment_register_new_0".equals(tag)) {
            return new LoginFormBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_register_new is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREGISTERREFERENTNEW: {
          if("layout/fragment_register_referent_new_0".equals(tag)) {
            return new LoadingButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_register_referent_new is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSOSCHOC: {
          if("layout/fragment_sos_choc_0".equals(tag)) {
            return new ProgressStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_sos_choc is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSOSCHOCCANCEL: {
          if("layout/fragment_sos_choc_cancel_0".equals(tag)) {
            return new OnboardingButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_sos_choc_cancel is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSOSCHOCTUTORIAL: {
          if("layout/fragment_sos_choc_tutorial_0".equals(tag)) {
            return new ViewPagerIndicatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_sos_choc_tutorial is invalid. Received: ", tag));
        }
        // fragment_sos_choc_wrapper is bound by FragmentSosChocWrapperBinding, the class whose
        // name follows its layout most directly; the other fragment_sos_choc cases use
        // ProgressStatusBindingImpl, OnboardingButtonBindingImpl and ViewPagerIndicatorBinding.
        case  LAYOUT_FRAGMENTSOSCHOCWRAPPER: {
          if("layout/fragment_sos_choc_wrapper_0".equals(tag)) {
            return new FragmentSosChocWrapperBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_sos_choc_wrapper is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if("layout/fragment_splash_0".equals(tag)) {
            return new LoadingOverlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTIMER: {
          if("layout/fragment_timer_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_timer is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRAVELFORM: {
          if("layout/fragment_travel_form_0".equals(tag)) {
            return new ScrollFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_travel_form is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRAVELFORMPDF: {
          if("layout/fragment_travel_form_pdf_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_travel_form_pdf is invalid. Received: ", tag));
        }
        // fragment_update_birthdate produces UpdateBirthdateFragmentBinding, another class named
        // after its layout, with the words in a different order.
        case  LAYOUT_FRAGMENTUPDATEBIRTHDATE: {
          if("layout/fragment_update_birthdate_0".equals(tag)) {
            return new UpdateBirthdateFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for fragment_update_birthdate is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWAPPBAR: {
          if("layout/view_app_bar_0".equals(tag)) {
            return new ImageRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for view_app_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWAVATARUSER: {
          if("layout/view_avatar_user_0".equals(tag)) {
            return new ImageCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for view_avatar_user is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWPREMIUMOPTION: {
          if("layout/view_premium_option_0".equals(tag)) {
            return new ToggleRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for view_premium_option is invalid. Received: ", tag));
        }
        // Index 60, the last case. view_tooltip_group_members produces TitleSubtitleBinding once
        // its tag matches.
        case  LAYOUT_VIEWTOOLTIPGROUPMEMBERS: {
          if("layout/view_tooltip_group_members_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(z.d("The tag for view_tooltip_group_members is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the table lookup returned 0. Every mapped index has a case that returns or
    // throws, so control never falls out of the switch.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. It returns null for an empty array. For
   * a mapped id it reads the tag of the first view only, and it throws if that tag is null, the
   * same rule as the single-view overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes before any access to views[0], so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped id with a tagged first view drops through to the
      // return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Builds a new list on each call holding the androidx base-adapters mapper and the carbon
   * mapper, in that order. The initial capacity of 2 matches the two add calls. The data binding
   * library consults these mappers for layout ids that this mapper answers with null.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from androidx.databinding.library.baseAdapters, created fresh on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the carbon package, also a new instance on each call, added second.
    result.add(new carbon.DataBinderMapperImpl());
    return result;
  }
}
