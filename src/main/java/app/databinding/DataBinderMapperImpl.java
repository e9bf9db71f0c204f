/*
 * Maps the app's layout resource ids to their generated binding classes and constructs the right
 * binding for an inflated root view. Each supported layout appears in two static tables:
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local constant that drives the switch
 * in getDataBinder, and InnerLayoutIdLookup turns a root view's tag string back into the resource
 * id for getLayoutId. getDataBinder first resolves the local constant, then requires the view's
 * tag to equal the expected "layout/<name>_0" string before it builds the binding, so a view
 * inflated from a different layout is rejected rather than bound. collectDependencies and
 * convertBrIdToString answer the framework's remaining queries.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding or removing a layout means changing four places in step: a LAYOUT_ constant, its put in
 * the static block, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. A layout missing from the first table makes getDataBinder return null, and
 * one missing from the last makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 32 with no gaps or repeats, and none may be 0, because
   * SparseIntArray.get reports an absent key as 0 and getDataBinder treats 0 as a layout this
   * mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYFAVORITEACTVITY = 1;

  private static final int LAYOUT_ACTIVITYFOLLOWING = 2;

  private static final int LAYOUT_ACTIVITYFULLVIEW = 3;

  private static final int LAYOUT_ACTIVITYGALLERY = 4;

  private static final int LAYOUT_ACTIVITYGALLERYFULLVIEW = 5;

  private static final int LAYOUT_ACTIVITYHELP = 6;

  private static final int LAYOUT_ACTIVITYINSTAGRAM = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMULTIACCOUNT = 10;

  private static final int LAYOUT_ACTIVITYSEARCHUSER = 11;

  private static final int LAYOUT_ACTIVITYSETTINGS = 12;

  private static final int LAYOUT_ACTIVITYSTORYFEEDDETAIL = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEWLOGIN = 15;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 16;

  private static final int LAYOUT_FRAGMENTHISTORY = 17;

  private static final int LAYOUT_FRAGMENTSTORY = 18;

  private static final int LAYOUT_FRAGMENTTABDOWNS = 19;

  private static final int LAYOUT_FRAGMENTTABPASTEURL = 20;

  private static final int LAYOUT_FRAGMENTTABSTORY = 21;

  private static final int LAYOUT_ITEMFOLLOWINGUSERLIST = 22;

  private static final int LAYOUT_ITEMMULTIACCOUNT = 23;

  private static final int LAYOUT_ITEMTIMELINE = 24;

  private static final int LAYOUT_ITEMTIMELINEIMAGE = 25;

  private static final int LAYOUT_ITEMUSERLIST = 26;

  private static final int LAYOUT_ITEMSFILEVIEW = 27;

  private static final int LAYOUT_LAYOUTDRAWER = 28;

  private static final int LAYOUT_LAYOUTHEADER = 29;

  private static final int LAYOUT_LAYOUTHEADERMAIN = 30;

  private static final int LAYOUT_LAYOUTHOWTO = 31;

  /**
   * 32 is the highest local id; it matches the 32 entries put into each lookup table and the
   * capacity each table is created with.
   */
  private static final int LAYOUT_PROGRESSLOADING = 32;

  /**
   * Keyed by layout resource id and valued by local id. The static initializer below fills it
   * before any method or instance of the class can be used.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs a layout resource from the generated R class with its local constant, so the
    // switch below tests the small local numbers rather than the resource ids themselves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_favorite_actvity, LAYOUT_ACTIVITYFAVORITEACTVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_following, LAYOUT_ACTIVITYFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_gallery_full_view, LAYOUT_ACTIVITYGALLERYFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_instagram, LAYOUT_ACTIVITYINSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_multi_account, LAYOUT_ACTIVITYMULTIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_search_user, LAYOUT_ACTIVITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_story_feed_detail, LAYOUT_ACTIVITYSTORYFEEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.activity_webview_login, LAYOUT_ACTIVITYWEBVIEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.fragment_tab_downs, LAYOUT_FRAGMENTTABDOWNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.fragment_tab_paste_u_r_l, LAYOUT_FRAGMENTTABPASTEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.fragment_tab_story, LAYOUT_FRAGMENTTABSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.item_following_user_list, LAYOUT_ITEMFOLLOWINGUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.item_multi_account, LAYOUT_ITEMMULTIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.item_timeline, LAYOUT_ITEMTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.item_timeline_image, LAYOUT_ITEMTIMELINEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.items_file_view, LAYOUT_ITEMSFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.layout_header_main, LAYOUT_LAYOUTHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.layout_how_to, LAYOUT_LAYOUTHOWTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvitra.instagramVideoSaver.R.layout.progress_loading, LAYOUT_PROGRESSLOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper comes from the data binding library's base adapters module; returning it lets
    // the framework consult that mapper alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a resource id not registered above, such as a layout without
    // data binding, so the method skips everything and returns null; registered ids yield 1 to 32.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be registered, so an unregistered layout
      // whose root has no tag returns null instead of throwing.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be checked against the expected string,
      // so the call fails outright rather than binding an unverified view tree.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string for its layout, which ends in _0. equals is
      // called on the literal, so a tag of any type is accepted for comparison, and a tag that
      // does not match throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFAVORITEACTVITY: {
          // For example, a root tagged "layout/activity_favorite_actvity_0" gets a new
          // ActivityFavoriteActvityBinding built from the component and that view, while a root
          // tagged "layout/activity_help_0" reaching this case throws.
          if("layout/activity_favorite_actvity_0".equals(tag)) {
            return new ActivityFavoriteActvityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_actvity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWING: {
          if("layout/activity_following_0".equals(tag)) {
            return new ActivityFollowingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLVIEW: {
          if("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYFULLVIEW: {
          if("layout/activity_gallery_full_view_0".equals(tag)) {
            return new ActivityGalleryFullViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTAGRAM: {
          if("layout/activity_instagram_0".equals(tag)) {
            return new ActivityInstagramBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            // A binding class need not share its layout's name: activity_login builds
            // LoginBinding, and the same holds below for activity_main, activity_multi_account,
            // activity_search_user, fragment_tab_paste_u_r_l, fragment_tab_story,
            // item_following_user_list and item_multi_account.
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIACCOUNT: {
          if("layout/activity_multi_account_0".equals(tag)) {
            return new AccountListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHUSER: {
          if("layout/activity_search_user_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYFEEDDETAIL: {
          if("layout/activity_story_feed_detail_0".equals(tag)) {
            return new ActivityStoryFeedDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_feed_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWLOGIN: {
          if("layout/activity_webview_login_0".equals(tag)) {
            return new ActivityWebviewLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWING: {
          if("layout/fragment_following_0".equals(tag)) {
            return new FragmentFollowingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORY: {
          if("layout/fragment_story_0".equals(tag)) {
            return new FragmentStoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABDOWNS: {
          if("layout/fragment_tab_downs_0".equals(tag)) {
            return new FragmentTabDownsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_downs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPASTEURL: {
          if("layout/fragment_tab_paste_u_r_l_0".equals(tag)) {
            return new HomeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_paste_u_r_l is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSTORY: {
          if("layout/fragment_tab_story_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWINGUSERLIST: {
          if("layout/item_following_user_list_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_following_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIACCOUNT: {
          if("layout/item_multi_account_0".equals(tag)) {
            return new AccountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINE: {
          if("layout/item_timeline_0".equals(tag)) {
            return new ItemTimelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINEIMAGE: {
          if("layout/item_timeline_image_0".equals(tag)) {
            return new ItemTimelineImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if("layout/item_user_list_0".equals(tag)) {
            // item_user_list here and layout_header below construct classes whose names end in
            // Impl, unlike the other cases.
            return new ItemUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFILEVIEW: {
          if("layout/items_file_view_0".equals(tag)) {
            return new ItemsFileViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAWER: {
          if("layout/layout_drawer_0".equals(tag)) {
            return new LayoutDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERMAIN: {
          if("layout/layout_header_main_0".equals(tag)) {
            return new LayoutHeaderMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOWTO: {
          if("layout/layout_how_to_0".equals(tag)) {
            return new LayoutHowToBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_how_to is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSLOADING: {
          if("layout/progress_loading_0".equals(tag)) {
            return new ProgressLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a resource id absent from INTERNAL_LAYOUT_ID_LOOKUP, or for a local id that no
    // case handles; null means this mapper offers no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local translation as the single-view overload, with 0 again
    // meaning unregistered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a missing tag on a registered layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets here returns null, whether or not the layout is registered, so this
    // mapper builds no binding from a view array.
    return null;
  }

  /**
   * Turns a root tag such as "layout/activity_main_0" back into its layout id; 0 when unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the result for "no layout", mirroring how an absent key reads as 0 in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    // The first call touches InnerLayoutIdLookup and so runs its static initializer. A tag not in
    // the table, such as "layout/activity_main_1", gives null, which becomes 0 here rather than
    // being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The only binding variable id is 0, "_all"; no layout declares variables.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id, such as 1, yields null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * The tag table sits in a nested holder, so it is built on the first getLayoutId call rather
   * than when the outer class loads. Its keys are the tag strings tested in the switch, and its
   * values are the resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Class initialization publishes the filled map to every thread, so the reads in getLayoutId
     * need no locking as long as nothing writes to it afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keep these strings identical to the case strings in getDataBinder; a tag spelled
      // differently here would let getLayoutId find a layout whose binding then rejects that same
      // tag.
      sKeys.put("layout/activity_favorite_actvity_0", com.alvitra.instagramVideoSaver.R.layout.activity_favorite_actvity);
      sKeys.put("layout/activity_following_0", com.alvitra.instagramVideoSaver.R.layout.activity_following);
      sKeys.put("layout/activity_full_view_0", com.alvitra.instagramVideoSaver.R.layout.activity_full_view);
      sKeys.put("layout/activity_gallery_0", com.alvitra.instagramVideoSaver.R.layout.activity_gallery);
      sKeys.put("layout/activity_gallery_full_view_0", com.alvitra.instagramVideoSaver.R.layout.activity_gallery_full_view);
      sKeys.put("layout/activity_help_0", com.alvitra.instagramVideoSaver.R.layout.activity_help);
      sKeys.put("layout/activity_instagram_0", com.alvitra.instagramVideoSaver.R.layout.activity_instagram);
      sKeys.put("layout/activity_login_0", com.alvitra.instagramVideoSaver.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.alvitra.instagramVideoSaver.R.layout.activity_main);
      sKeys.put("layout/activity_multi_account_0", com.alvitra.instagramVideoSaver.R.layout.activity_multi_account);
      sKeys.put("layout/activity_search_user_0", com.alvitra.instagramVideoSaver.R.layout.activity_search_user);
      sKeys.put("layout/activity_settings_0", com.alvitra.instagramVideoSaver.R.layout.activity_settings);
      sKeys.put("layout/activity_story_feed_detail_0", com.alvitra.instagramVideoSaver.R.layout.activity_story_feed_detail);
      sKeys.put("layout/activity_webview_0", com.alvitra.instagramVideoSaver.R.layout.activity_webview);
      sKeys.put("layout/activity_webview_login_0", com.alvitra.instagramVideoSaver.R.layout.activity_webview_login);
      sKeys.put("layout/fragment_following_0", com.alvitra.instagramVideoSaver.R.layout.fragment_following);
      sKeys.put("layout/fragment_history_0", com.alvitra.instagramVideoSaver.R.layout.fragment_history);
      sKeys.put("layout/fragment_story_0", com.alvitra.instagramVideoSaver.R.layout.fragment_story);
      sKeys.put("layout/fragment_tab_downs_0", com.alvitra.instagramVideoSaver.R.layout.fragment_tab_downs);
      sKeys.put("layout/fragment_tab_paste_u_r_l_0", com.alvitra.instagramVideoSaver.R.layout.fragment_tab_paste_u_r_l);
      sKeys.put("layout/fragment_tab_story_0", com.alvitra.instagramVideoSaver.R.layout.fragment_tab_story);
      sKeys.put("layout/item_following_user_list_0", com.alvitra.instagramVideoSaver.R.layout.item_following_user_list);
      sKeys.put("layout/item_multi_account_0", com.alvitra.instagramVideoSaver.R.layout.item_multi_account);
      sKeys.put("layout/item_timeline_0", com.alvitra.instagramVideoSaver.R.layout.item_timeline);
      sKeys.put("layout/item_timeline_image_0", com.alvitra.instagramVideoSaver.R.layout.item_timeline_image);
      sKeys.put("layout/item_user_list_0", com.alvitra.instagramVideoSaver.R.layout.item_user_list);
      sKeys.put("layout/items_file_view_0", com.alvitra.instagramVideoSaver.R.layout.items_file_view);
      sKeys.put("layout/layout_drawer_0", com.alvitra.instagramVideoSaver.R.layout.layout_drawer);
      sKeys.put("layout/layout_header_0", com.alvitra.instagramVideoSaver.R.layout.layout_header);
      sKeys.put("layout/layout_header_main_0", com.alvitra.instagramVideoSaver.R.layout.layout_header_main);
      sKeys.put("layout/layout_how_to_0", com.alvitra.instagramVideoSaver.R.layout.layout_how_to);
      sKeys.put("layout/progress_loading_0", com.alvitra.instagramVideoSaver.R.layout.progress_loading);
    }
  }
}
