/*
 * Checks the screens that list users, driven as a user drives them and fed by the local ApiServer:
 * the Following activity's users and stories tabs, search, favourites, and the following list
 * while the device is offline. Every test logs in first, so the API calls carry a session. The
 * server sends the following list in pages of two, which is why that list is awaited at 2 rows and
 * then at 4. Rows are read with name(), and results that arrive from background work are awaited
 * with Screens.waitFor.
 */
package com.alvitra.instagramVideoSaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.follow;
import static testsupport.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrayAdapter;
import app.database.FavoritesDbHelper;
import app.network.api.RetrofitHolder;
import app.timeline.FollowingUsersFragment;
import app.timeline.StoryFollowingFragment;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.story.TrayModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Network;
import testsupport.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class UserListsJobsTest {

    @Before
    public void logIn() throws Exception {
        // Stores a new session in the app's prefs before every test; without one, ApiServer
        // answers every /api/v1/ call with 403 and "login_required".
        StandInSession.logIn("demo", "demo-pass");
    }

    static String name(RecyclerView list, int row) {
        // A RecyclerView only has view holders for rows it has laid out. Scrolling first and then
        // idling the main looper lets that layout run, so findViewHolderForAdapterPosition does
        // not return null for a row off screen.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvName)).getText().toString();
    }

    static SearchUserActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reaches search the way a user does: through the toolbar's search button on a freshly
        // set-up main screen.
        main.binding.toolbar.searchButton.performClick();
        return follow(main, SearchUserActivity.class);
    }

    static void searchByKeyboard(SearchUserActivity search, String text) throws InterruptedException {
        // The typing user's field holds the focus (Robolectric tracks it apart from the views).
        shadowOf(search).setCurrentFocus(search.binding.searchEditText);
        search.binding.searchEditText.setText(text);
        // Submits with the IME_ACTION_SEARCH editor action, which is what the keyboard's search
        // key sends, rather than with the search icon.
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Done only when the list has an adapter and the progress bar is hidden; the test treats
        // that as the end of the search.
        waitFor(() -> search.binding.searchList.getAdapter() != null && search.binding.progressBar.getVisibility() == View.GONE);
    }

    /**
     * A 240dp-high screen; the test relies on the 300-pixel scroll below reaching the end of the
     * two-row first page, so that the next page is requested.
     */
    @Test
    @Config(qualifiers = "w360dp-h240dp")
    public void followingListsTheFollowedUsersAndLoadsTheNextPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.drawer.followingItem.performClick();
        FollowingActivity following = follow(main, FollowingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Tag "f0" is the fragment of the first tab, the followed users; "f1" below is the stories
        // tab.
        FollowingUsersFragment users = (FollowingUsersFragment) following.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = users.binding.recyclerView;
        // The server sends two users per page, so 2 rows means the first page has arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Anna River", name(list, 0));

        // Scrolling to the end asks for the next page. The server serves it from the offset it
        // sent as next_max_id ("2" here). 4 rows means both pages are shown, and the loading view
        // must be hidden again.
        list.scrollBy(0, 300);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Carla Hill", name(list, 2));
        assertEquals(View.GONE, users.binding.loadingView.getVisibility());
    }

    @Test
    public void followingStoriesTabListsTheTrayAndATapOpensThatUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.drawer.followingItem.performClick();
        FollowingActivity following = follow(main, FollowingActivity.class);
        // Moves to the stories tab without animation, so its fragment exists after the next idle.
        following.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        StoryFollowingFragment stories = (StoryFollowingFragment) following.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = stories.binding.recyclerView;
        // The adapter is checked for null first, since the fragment may not have set one yet when
        // polling starts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Ben Stone", name(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent is only inspected, not started: a tap on a tray row must aim at
        // StoryFeedDetailActivity and carry that user's id as the "UserId" string extra.
        Intent open = shadowOf(following).getNextStartedActivity();
        assertEquals(StoryFeedDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("UserId"));
    }

    @Test
    public void aRecycledTrayRowBoundToAnItemWithoutUserIsHidden() {
        // The second element is an empty object, so Gson gives a TrayModel whose user is null.
        ArrayList<TrayModel> tray = new Gson().fromJson("[{\"user\": {\"pk\": 2, \"full_name\": \"Anna River\"}}, {}]",
                new TypeToken<ArrayList<TrayModel>>() { }.getType());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrayAdapter adapter = new TrayAdapter(activity, tray, null);
        // A bare FrameLayout serves as the parent for inflating one row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // Binding the same holder a second time imitates a recycled row: after showing Anna River
        // it must end up hidden, not keep her content.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.getVisibility());
    }

    @Test
    public void searchShowsTheMatchingUsersAndAnEmptyQueryOnlyAMessage() throws Exception {
        SearchUserActivity search = openSearch();
        // With the query field left empty, the icon must only show the please_enter_user_name
        // toast.
        search.binding.searchIcon.performClick();
        assertEquals(search.getString(R.string.please_enter_user_name), ShadowToast.getTextOfLatestToast());
        // A short real sleep and an idle give any request that was started time to show; none may
        // have been made, so RetrofitHolder.activity is not this screen and the list has no
        // adapter.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RetrofitHolder.activity != search);
        assertNull(search.binding.searchList.getAdapter());

        // The server lower-cases the query and matches it against the username and full name
        // together.
        searchByKeyboard(search, "an");
        assertEquals(2, search.binding.searchList.getAdapter().getItemCount());
        assertEquals("Anna River", name(search.binding.searchList, 0));
        assertEquals("Dan Brook", name(search.binding.searchList, 1));
        assertEquals(View.GONE, search.binding.noResultText.getVisibility());

        // A query with no match still sets an adapter, an empty one, and shows noResultText.
        searchByKeyboard(search, "nobody");
        assertEquals(0, search.binding.searchList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.binding.noResultText.getVisibility());
    }

    @Test
    public void aFavouriteMarkedInSearchIsListedInFavouritesAndCanBeRemoved() throws Exception {
        SearchUserActivity search = openSearch();
        searchByKeyboard(search, "ben");
        assertEquals("Ben Stone", name(search.binding.searchList, 0));
        // Clicking the imFav view on the first row must store Ben Stone, whose id is "3", in the
        // favourites database.
        search.binding.searchList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imFav).performClick();
        assertTrue(new FavoritesDbHelper(search).isFavorite("3"));

        // Favourites are opened from a new main screen's drawer, so the row shown must come from
        // what search stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.drawer.favoriteItem.performClick();
        FavoriteActvity favorites = follow(main, FavoriteActvity.class);
        assertEquals(1, favorites.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("Ben Stone", name(favorites.binding.recyclerView, 0));
        assertEquals(View.GONE, favorites.binding.noDataLayout.getVisibility());

        // Clicking imFav inside the favourites list must remove the row at once, show noDataLayout
        // and delete the database entry.
        favorites.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imFav).performClick();
        assertEquals(0, favorites.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favorites.binding.noDataLayout.getVisibility());
        assertFalse(new FavoritesDbHelper(favorites).isFavorite("3"));
    }

    /**
     * Same path as in followingListsTheFollowedUsersAndLoadsTheNextPage, returning the users-tab
     * fragment; each call builds a new main screen.
     */
    static FollowingUsersFragment openFollowing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.drawer.followingItem.performClick();
        FollowingActivity following = follow(main, FollowingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return (FollowingUsersFragment) following.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @Test
    @Config(qualifiers = "w360dp-h240dp")
    public void followingOpenedOrScrolledOfflineStopsItsSpinnersAndPagesOnceOnlineAgain() throws Exception {
        // With no active network, opening the list must show the no_internet_connection toast and
        // leave the swipe-refresh spinner stopped.
        Network.setOnline(false);
        FollowingUsersFragment offline = openFollowing();
        assertEquals(offline.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(offline.binding.swipeRefresh.isRefreshing());

        Network.setOnline(true);
        FollowingUsersFragment users = openFollowing();
        RecyclerView list = users.binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Offline, a scroll to the end must not leave the loading view showing.
        Network.setOnline(false);
        list.scrollBy(0, 300);
        assertEquals(View.GONE, users.binding.loadingView.getVisibility());
        Network.setOnline(true);
        // Back online, scrolling up and down again reaches the end once more, and now the second
        // page must load.
        list.scrollBy(0, -300);
        list.scrollBy(0, 300);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }
}
