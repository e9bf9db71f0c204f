package app.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UserListAdapter2;
import app.network.api.ApiConstants;
import app.util.PrefManager;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.alvitra.instagramVideoSaver.activity.StoryFeedDetailActivity;
import com.alvitra.instagramVideoSaver.model.story.TrayModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Issue 09: the stories tab (MainActivity page 1) and a user's page, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoriesJobsTest {

    @Test
    public void trayShowsFollowedUsersWithStoriesAndATapOpensThatUser() throws Exception {
        StoryTabFragment tab = storiesTab("demo", "demo-pass");
        assertEquals(List.of("Anna River", "Ben Stone"), trayNames(tab));
        Intent open = tapTray(tab, "Anna River");
        assertEquals(StoryFeedDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("UserId"));
        assertEquals("anna.river", open.getStringExtra("UserName"));
    }

    // A short screen, so the stand-in's first page of two posts overflows the grid and can be scrolled.
    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void userPageListsStoriesAndPagedPostsAndATapOpensTheFullView() throws Exception {
        StoryTabFragment tab = storiesTab("anna.river", "anna-pass");
        StoryFeedDetailActivity page = Robolectric.buildActivity(StoryFeedDetailActivity.class, tapTray(tab, "Eve Fox")).setup().get();
        assertEquals("Eve Fox", page.binding.header.nameText.getText().toString());

        StoryListFragment stories = find(page, StoryListFragment.class);
        waitFor(() -> stories.adapter != null && stories.binding.recyclerView.getChildCount() == 2);
        stories.binding.recyclerView.getChildAt(1).performClick();
        Intent full = shadowOf(page).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("1", full.getStringExtra("Story"));
        assertEquals(1, full.getIntExtra("Position", -1));
        assertEquals(2, ((ArrayList<?>) full.getSerializableExtra("StoryList")).size());

        page.binding.viewPager.setCurrentItem(1, false);
        StoryFeedFragment posts = find(page, StoryFeedFragment.class);
        waitFor(() -> posts.storyItems.size() == 2 && posts.binding.recyclerView.getChildCount() > 0);
        posts.binding.recyclerView.scrollBy(0, 200);
        waitFor(() -> posts.storyItems.size() == 3);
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
        ArrayList<TrayModel> tray = new Gson().fromJson("[{}, {\"user\": {\"pk\": 2, \"full_name\": \"Anna River\"}}]",
                new TypeToken<ArrayList<TrayModel>>() { }.getType());
        UserListAdapter2 adapter = new UserListAdapter2(activity, tray, null);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
    }

    /** Logs in, opens the main screen on the stories tab and waits for the tray and the timeline's first page. */
    private static StoryTabFragment storiesTab(String user, String password) throws Exception {
        logIn(user, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoryTabFragment tab = find(main, StoryTabFragment.class);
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
        tab.binding.userList.getChildAt(trayNames(tab).indexOf(fullName)).performClick();
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    /** Logs in at the stand-in's form and stores the session the way LoginWebviewActivity does. */
    private static void logIn(String user, String password) throws Exception {
        FormBody form = new FormBody.Builder().add("username", user).add("password", password).build();
        Response login = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(ApiConstants.LOGIN_URL).post(form).build()).execute();
        StringBuilder cookies = new StringBuilder();
        for (String c : login.headers("Set-Cookie")) cookies.append(cookies.length() > 0 ? "; " : "").append(c.split(";")[0]);
        String all = cookies.toString();
        PrefManager.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putString("Cookies", all)
                .putString("csrf", value(all, "csrftoken")).putString("session_id", value(all, "sessionid"))
                .putString("user_id", value(all, "ds_user_id")).putBoolean("IsInstaLogin", true).commit();
    }

    private static String value(String cookies, String name) {
        for (String c : cookies.split("; ")) if (c.startsWith(name + "=")) return c.substring(name.length() + 1);
        return null;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
