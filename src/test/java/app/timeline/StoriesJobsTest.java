/*
 * Exercises the stories tab and a user's page against the test server, signing in through
 * StandInSession. storiesTab logs in, opens MainActivity and waits for the tray and the first
 * timeline page. trayNames reads the tray's names in display order, and tapTray clicks a row by
 * name and returns the intent it started. Other tests bind the adapters directly to Gson-built
 * data to check recycled rows and missing fields. Network.setOnline toggles connectivity to check
 * offline paging and spinners.
 */
package app.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.awaitFragment;
import static testsupport.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileAdapter;
import app.adapter.TimelineAdapter;
import app.adapter.StoryTrayAdapter;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.story.ItemModel;
import com.alvitra.instagramVideoSaver.model.story.TrayModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Network;
import testsupport.StandInSession;

/** Issue 09: the stories tab (MainActivity page 1) and a user's page, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoriesJobsTest {

    @Test
    public void trayShowsFollowedUsersWithStoriesAndATapOpensThatUser() throws Exception {
        StoryTabFragment tab = storiesTab("demo", "demo-pass");
        // The tray lists only followed users who have stories, in the server's order.
        assertEquals(List.of("Anna River", "Ben Stone"), trayNames(tab));
        Intent open = tapTray(tab, "Anna River");
        assertEquals(StoryFeedDetailActivity.class.getName(), open.getComponent().getClassName());
        // The tray passes the user's id and username as extras, and the user page is built from
        // these.
        assertEquals("2", open.getStringExtra("UserId"));
        assertEquals("anna.river", open.getStringExtra("UserName"));
    }

    // A short screen, so the stand-in's first page of two posts overflows the grid and can be scrolled.
    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void userPageListsStoriesAndPagedPostsAndATapOpensTheFullView() throws Exception {
        StoryTabFragment tab = storiesTab("anna.river", "anna-pass");
        // The intent recorded from the tray tap is fed straight into buildActivity, so the page
        // starts with exactly the extras the tray sent.
        StoryFeedDetailActivity page = Robolectric.buildActivity(StoryFeedDetailActivity.class, tapTray(tab, "Eve Fox")).setup().get();
        assertEquals("Eve Fox", page.binding.header.fullNameText.getText().toString());

        StoryListFragment stories = awaitFragment(page, StoryListFragment.class);
        // The page counts as ready only when the adapter exists and both story rows are laid out.
        waitFor(() -> stories.adapter != null && stories.binding.recyclerView.getChildCount() == 2);
        stories.binding.recyclerView.getChildAt(1).performClick();
        Intent full = shadowOf(page).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), full.getComponent().getClassName());
        // "Story" is "1" when a story is opened and "0" when a post is opened further down.
        // Position is the tapped index, and StoryList carries the whole list of two stories.
        assertEquals("1", full.getStringExtra("Story"));
        assertEquals(1, full.getIntExtra("Position", -1));
        assertEquals(2, ((ArrayList<?>) full.getSerializableExtra("StoryList")).size());

        // false switches pages without a smooth scroll.
        page.binding.viewPager.setCurrentItem(1, false);
        StoryFeedFragment posts = awaitFragment(page, StoryFeedFragment.class);
        waitFor(() -> posts.storyItems.size() == 2 && posts.binding.recyclerView.getChildCount() > 0);
        // The first page holds two posts. Scrolling 200 px reaches the end of the grid and loads
        // the next page, so the total becomes 3.
        posts.binding.recyclerView.scrollBy(0, 200);
        waitFor(() -> posts.storyItems.size() == 3);
        // A further 400 px brings position 2 on screen so its view holder exists to be clicked.
        posts.binding.recyclerView.scrollBy(0, 400);
        waitFor(() -> posts.binding.recyclerView.findViewHolderForAdapterPosition(2) != null);
        posts.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        full = shadowOf(page).getNextStartedActivity();
        assertEquals("0", full.getStringExtra("Story"));
        assertEquals(posts.storyItems.get(2).getCode(), full.getStringExtra("Code"));
    }

    @Test
    public void aRecycledTrayRowShowsItsUserAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first entry has no user, and binding it must hide the row. Rebinding the same holder
        // to a full entry must show it again, so a recycled row never stays hidden.
        ArrayList<TrayModel> tray = new Gson().fromJson("[{}, {\"user\": {\"pk\": 2, \"full_name\": \"Anna River\"}}]",
                new TypeToken<ArrayList<TrayModel>>() { }.getType());
        StoryTrayAdapter adapter = new StoryTrayAdapter(activity, tray, null);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
    }

    @Test
    public void aStoryItemWithoutImageCandidatesStillBindsAndOpens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A video item with an empty candidates list must bind without an image and still report
        // position 0 when clicked.
        ArrayList<ItemModel> items = new Gson().fromJson("[{\"media_type\": 2, \"image_versions2\": {\"candidates\": []}}]",
                new TypeToken<ArrayList<ItemModel>>() { }.getType());
        List<Integer> opened = new ArrayList<>();
        FileAdapter adapter = new FileAdapter(activity, items, opened::add);
        RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(cell, 0);
        cell.itemView.performClick();
        assertEquals(List.of(0), opened);
    }

    @Test
    public void theTimelineEndReachedOfflineLoadsTheNextPageOnceOnlineAgain() throws Exception {
        StoryTabFragment tab = storiesTab("demo", "demo-pass");
        RecyclerView list = tab.binding.timelineList;
        // Reaching the end while offline must show the no-connection toast and leave the loading
        // progress hidden.
        Network.setOnline(false);
        list.scrollBy(0, 400);
        assertEquals(tab.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tab.binding.loadingProgress.getVisibility());

        Network.setOnline(true);
        // Scrolling away and back re-triggers the end-of-list check. Once online, the next page
        // loads and brings the total to 4.
        list.scrollBy(0, -400);
        list.scrollBy(0, 400);
        waitFor(() -> tab.timelineItems.size() == 4);
    }

    @Test
    public void aFailedPostRequestFromATimelineRowClosesTheLoadingDialog() throws Exception {
        // Storage permissions are granted first so the row tap can go straight to the post
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppUtils.loadingDialog = null; // none left from an earlier test
        StoryTabFragment tab = storiesTab("demo", "demo-pass");
        // Renaming the first item's code to one the server does not know makes the tapped post's
        // request fail.
        tab.timelineItems.get(0).code = "RemovedPost0"; // the post is gone by the time it is tapped
        waitFor(() -> tab.binding.timelineList.findViewHolderForAdapterPosition(0) != null);
        ((TimelineAdapter.TimelineViewHolder) tab.binding.timelineList.findViewHolderForAdapterPosition(0)).binding.thumbImage.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        // The test passes only if that failure dismisses the loading dialog shown at the tap.
        waitFor(() -> !AppUtils.loadingDialog.isShowing());
    }

    @Test
    public void aUsersPostsOpenedOfflineStopTheRefreshSpinner() throws Exception {
        StandInSession.logIn("anna.river", "anna-pass");
        Network.setOnline(false);
        // The intent carries the same extras the tray sends, plus Name and ProfileImage, and the
        // page opens while offline.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StoryFeedDetailActivity.class).putExtra("UserId", "6")
                .putExtra("Name", "Eve Fox").putExtra("UserName", "eve.fox").putExtra("ProfileImage", "");
        StoryFeedDetailActivity page = Robolectric.buildActivity(StoryFeedDetailActivity.class, open).setup().get();
        page.binding.viewPager.setCurrentItem(1, false);
        StoryFeedFragment posts = awaitFragment(page, StoryFeedFragment.class);
        assertEquals(page.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // The offline toast must come with the refresh spinner stopped, not left spinning.
        assertFalse(posts.binding.swipeRefresh.isRefreshing());
    }

    /** Logs in, opens the main screen on the stories tab and waits for the tray and the timeline's first page. */
    private static StoryTabFragment storiesTab(String user, String password) throws Exception {
        StandInSession.logIn(user, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoryTabFragment tab = awaitFragment(main, StoryTabFragment.class);
        // Two tray rows and two timeline items are what the first answers give, so the tab is
        // settled only when both are present.
        waitFor(() -> tab.storyAdapter != null && tab.binding.userList.getChildCount() == 2
                && tab.timelineItems.size() == 2);
        assertEquals(View.VISIBLE, tab.binding.timelineLayout.getVisibility());
        return tab;
    }

    private static List<String> trayNames(StoryTabFragment tab) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tab.binding.userList.getChildCount(); i++) {
            names.add(((TextView) tab.binding.userList.getChildAt(i).findViewById(R.id.fullNameText)).getText().toString());
        }
        return names;
    }

    private static Intent tapTray(StoryTabFragment tab, String fullName) {
        // If the name is missing, indexOf gives -1, getChildAt(-1) returns null, and the click
        // fails with a NullPointerException.
        tab.binding.userList.getChildAt(trayNames(tab).indexOf(fullName)).performClick();
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }
}
