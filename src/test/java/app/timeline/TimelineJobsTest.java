/*
 * Drives the timeline tab of MainActivity end to end. It covers link downloads, logged-in paging,
 * row menus that download and then share, the full view, the link screen, and row binding edge
 * cases. Before each test the preferences are reset and external storage is pinned to the folder
 * that holds AppUtils.storyDirectory. main() opens the timeline tab, and grantStorage and
 * answerPermissions settle runtime permissions. pasteAndDownload goes through the clipboard.
 * queued() reads DownloadManager's requests as "path <- media name" strings. complete() replays
 * the completion broadcast that triggers sharing or the rating dialog.
 */
package app.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.follow;
import static testsupport.Screens.fragment;
import static testsupport.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import app.adapter.TimelineAdapter;
import app.databinding.VideoItemBaseBinding;
import app.listener.TimelineListener;
import app.network.api.ApiConstants;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.FullViewActivity;
import com.alvitra.instagramVideoSaver.activity.InstagramActivity;
import com.alvitra.instagramVideoSaver.activity.LoginWebviewActivity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonParser;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Network;
import testsupport.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class TimelineJobsTest {
    /**
     * Both storage permissions are granted together and answered together in the permission
     * result.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    Application app;

    @Before
    public void freshPrefs() {
        app = RuntimeEnvironment.getApplication();
        StandInSession.freshPrefs();
        // One external storage folder for the whole run, as on a device: the one AppUtils took when it loaded.
        ShadowEnvironment.setExternalStorageDirectory(AppUtils.storyDirectory.getParentFile().getParentFile().toPath());
    }

    MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A logged-in user starts on the stories page; the first bottom tab leads to the timeline.
        main.binding.bottomNavigation.setSelectedItemId(main.binding.bottomNavigation.getMenu().getItem(0).getItemId());
        // Selecting a tab commits the fragment later, so the wait holds until the TimelineFragment
        // exists and its view is attached.
        waitFor(() -> tab(main) != null && tab(main).getView().isAttachedToWindow());
        return main;
    }

    static TimelineFragment tab(MainActivity main) {
        return fragment(main, TimelineFragment.class);
    }

    static VideoItemBaseBinding row(TimelineFragment tab, int i) {
        // The view holder is null until the row is laid out, so callers wait for
        // findViewHolderForAdapterPosition first. Otherwise the cast leads to a
        // NullPointerException.
        return ((TimelineAdapter.TimelineViewHolder) tab.binding.recyclerView.findViewHolderForAdapterPosition(i)).binding;
    }

    static void scrollToBottom(TimelineFragment tab) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets the new rows lay out
        NestedScrollView v = tab.binding.scrollView;
        // Content height minus viewport height is the largest scroll offset. For example, 1500 px
        // of content in a 600 px view scrolls to 900, which reaches the bottom and triggers
        // paging.
        v.scrollTo(0, v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight());
    }

    void grantStorage() {
        shadowOf(app).grantPermissions(STORAGE);
    }

    // The system's permission screen answers the activity's open request, as Android returns it.
    static void answerPermissions(Activity a, int result) {
        // The permission request is read from the activity's started intents. Every requested name
        // gets the same result.
        Intent ask = shadowOf(a).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    void pasteAndDownload(TimelineFragment tab, String link) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
        tab.binding.pasteButton.performClick();
        assertEquals(link, tab.binding.urlInput.getText().toString());
        // The paste button fills the field from the clipboard, and the assertion above confirms
        // that before the download starts.
        tab.binding.downloadButton.performClick();
    }

    // DownloadManager's completion broadcast, handed to each registered receiver with the
    // registering activity as context, as Android does.
    void complete(Activity a) {
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // onReceive is called directly on each receiver registered for the action, so one call
        // reaches every listener at once.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(done)) r.onReceive(a, done);
    }

    // Each queued request as "<path under Download> <- <media name>".
    List<String> queued() {
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        List<String> out = new ArrayList<>();
        // Request ids are scanned from 0 up to 49 until as many requests as getRequestCount have
        // been found. Missing ids return null and are skipped, and ids from 50 on are never read.
        for (long id = 0; id < 50 && out.size() < dm.getRequestCount(); id++) {
            DownloadManager.Request r = dm.getRequest(id);
            // The regex strips everything up to and including "/Download/" and any extra slashes.
            // A destination under Download/StorySaver for insta_1002_2.mp4 therefore becomes
            // "StorySaver/insta_1002_2.mp4".
            if (r != null) out.add(shadowOf(r).getDestination().getPath().replaceAll(".*/Download/+", "")
                    + " <- " + shadowOf(r).getUri().getLastPathSegment());
        }
        return out;
    }

    @Test
    public void linkDownloadQueuesTheSinglePostAndEachCarouselChildThenAsksForARating() throws Exception {
        grantStorage();
        MainActivity main = main();
        TimelineFragment tab = tab(main);

        // A link on another host is refused with the enter_valid_url toast, and nothing is queued.
        tab.binding.urlInput.setText("https://example.com/p/AnnaVid2/");
        tab.binding.downloadButton.performClick();
        assertEquals(main.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());

        // A query string after the post path does not stop the link from being accepted.
        pasteAndDownload(tab, ApiConstants.BASE_URL + "/p/AnnaVid2/?igsh=abc");
        waitFor(() -> queued().size() == 1);
        pasteAndDownload(tab, ApiConstants.BASE_URL + "/p/BenAlbum3/");
        // A carousel post queues one request per child, so the album adds two requests to the
        // earlier one, for three in total.
        waitFor(() -> queued().size() == 3);
        assertEquals(Arrays.asList("StorySaver/insta_1002_2.mp4 <- clip.mp4", "StorySaver/insta_1003_1.png <- green.png",
                "StorySaver/insta_1003_2.mp4 <- clip.mp4"), queued());

        // When link downloads complete, the rating dialog appears. Its rate button opens the store
        // page and closes the dialog.
        complete(main);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()),
                shadowOf(main).getNextStartedActivity().getData());
        assertFalse(rate.isShowing());
    }

    @Test
    public void loggedInTimelineLoadsAndPagesAtTheBottom() throws Exception {
        StandInSession.logIn("demo", "demo-pass");
        TimelineFragment tab = tab(main());
        // Paging goes from two items to four to five. After the last page hasMoreItems is false,
        // and the adapter's count matches the list.
        waitFor(() -> tab.timelineItems.size() == 2);
        assertEquals(View.VISIBLE, tab.binding.loggedInView.getVisibility());
        scrollToBottom(tab);
        waitFor(() -> tab.timelineItems.size() == 4);
        scrollToBottom(tab);
        waitFor(() -> tab.timelineItems.size() == 5);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 5; i++) codes.add(tab.timelineItems.get(i).getCode());
        assertEquals(Arrays.asList("AnnaPic1", "AnnaVid2", "BenAlbum3", "CarlaPic4", "DanPic5"), codes);
        assertEquals(5, tab.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(tab.hasMoreItems);
    }

    @Test
    public void shareFromARowAsksPermissionThenHandsTheSavedFileOver() throws Exception {
        StandInSession.logIn("demo", "demo-pass");
        MainActivity main = main();
        // MainActivity asks for permissions at start. Denying them leaves storage ungranted, so
        // the row menu must ask again.
        answerPermissions(main, PackageManager.PERMISSION_DENIED); // the prompt at start
        TimelineFragment tab = tab(main);
        waitFor(() -> tab.timelineItems.size() == 2);

        // The menu tap asks for storage. Only after permission is granted and answered does the
        // download get queued.
        row(tab, 1).menuIcon.performClick();
        grantStorage();
        answerPermissions(main, PackageManager.PERMISSION_GRANTED);
        waitFor(() -> queued().size() == 1);
        assertEquals("StorySaver/insta_1002_2.mp4 <- clip.mp4", queued().get(0));
        complete(main);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Download/StorySaver/insta_1002_2.mp4"));

        // A link pasted afterwards is saved, not shared.
        pasteAndDownload(tab, ApiConstants.BASE_URL + "/p/DanPic5/");
        waitFor(() -> queued().size() == 2);
        complete(main);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // After a pasted link, completion shows the dialog and starts no chooser, so the share set
        // up by the row menu does not carry over.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void fullViewShowsAPostsPagesAndDownloadsTheCurrentOne() throws Exception {
        StandInSession.logIn("demo", "demo-pass");
        MainActivity main = main();
        TimelineFragment tab = tab(main);
        waitFor(() -> tab.timelineItems.size() == 2);
        scrollToBottom(tab);
        waitFor(() -> tab.timelineItems.size() == 4);
        waitFor(() -> tab.binding.recyclerView.findViewHolderForAdapterPosition(2) != null);
        // Row 2 is the carousel post. The full view shows its two pages with one dot each.
        row(tab, 2).postImage.performClick();

        FullViewActivity full = follow(main, FullViewActivity.class);
        waitFor(() -> full.adapter != null);
        assertEquals(2, full.adapter.getCount());
        assertEquals(2, full.binding.dotsLayout.getChildCount());
        full.binding.viewPager.setCurrentItem(1);
        waitFor(() -> full.position == 1);
        View page = full.binding.viewPager.getChildAt(1);
        // Page 1 is a video, so its play icon is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.playIcon).getVisibility());

        grantStorage();
        full.binding.downloadButton.performClick();
        waitFor(() -> queued().size() == 1);
        // Downloading from the full view queues only the current page's child, the "_2" file.
        assertEquals("StorySaver/insta_1003_2.mp4 <- clip.mp4", queued().get(0));
    }

    @Test
    public void downloadFromLinkScreenPastesTheClipAndSavesThePost() throws Exception {
        String link = ApiConstants.BASE_URL + "/p/AnnaPic1/";
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
        MainActivity main = main();
        main.binding.drawer.instagramItem.performClick();
        // The drawer item starts InstagramActivity, and it is built from that recorded intent. Its
        // URL field comes prefilled from the clipboard.
        InstagramActivity insta = Robolectric.buildActivity(InstagramActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(link, insta.binding.urlInput.getText().toString());

        insta.binding.downloadButton.performClick();
        waitFor(() -> queued().size() == 1);
        assertEquals("StorySaver/insta_1001_2.png <- red.png", queued().get(0));

        insta.binding.loginButton.performClick();
        // The login button opens LoginWebviewActivity.
        assertEquals(LoginWebviewActivity.class.getName(), shadowOf(insta).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecycledRowBoundToAPostWithoutImageOrCaptionTextActsOnThatPost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first post has an image and caption text. The second has a caption object with no
        // text and no image candidates.
        ArrayList<TimelineItemModel> items = new Gson().fromJson("[{\"user\": {\"full_name\": \"Anna River\"}, \"caption\": {\"text\": \"first post\"},"
                + " \"image_versions2\": {\"candidates\": [{\"url\": \"a.png\"}]}}, {\"user\": {\"full_name\": \"Ben Stone\"}, \"caption\": {}}]",
                new TypeToken<ArrayList<TimelineItemModel>>() { }.getType());
        List<String> taps = new ArrayList<>();
        // A dynamic proxy records every listener call as the method name plus its first argument,
        // so any callback the adapter fires shows up in taps.
        TimelineListener listener = (TimelineListener) Proxy.newProxyInstance(TimelineListener.class.getClassLoader(),
                new Class<?>[] {TimelineListener.class}, (proxy, method, args) -> {
                    taps.add(method.getName() + " " + args[0]);
                    return null;
                });
        TimelineAdapter adapter = new TimelineAdapter(activity, items, listener);
        TimelineAdapter.TimelineViewHolder row = (TimelineAdapter.TimelineViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // The same holder is rebound from item 0 to item 1. The caption must be cleared to "", and
        // a click must report position 1, proving nothing from item 0 lingers.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.binding.captionText.getText().toString());
        row.binding.rootLayout.performClick();
        assertEquals(List.of("onTimelineUserClicked 1"), taps);
    }

    @Test
    public void aPostAnswerWithoutItemsOrGraphqlShowsAMessage() throws Exception {
        TimelineFragment tab = tab(main());
        // A fail answer with neither items nor graphql is fed straight into the download callback.
        // Idling the main looper then runs the posted work, and the private_post toast must
        // appear.
        tab.downloadCallback.onNext(JsonParser.parseString("{\"message\": \"login_required\", \"status\": \"fail\"}").getAsJsonObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.private_post), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBottomReachedOfflineLoadsTheNextPageOnceOnlineAgain() throws Exception {
        StandInSession.logIn("demo", "demo-pass");
        TimelineFragment tab = tab(main());
        waitFor(() -> tab.timelineItems.size() == 2);
        // Hitting the bottom while offline shows the no-connection toast and keeps
        // loadMoreProgress hidden. Scrolling to the top and back once online retries the load.
        Network.setOnline(false);
        scrollToBottom(tab);
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tab.binding.loadMoreProgress.getVisibility());

        Network.setOnline(true);
        tab.binding.scrollView.scrollTo(0, 0);
        scrollToBottom(tab);
        waitFor(() -> tab.timelineItems.size() == 4);
    }

    @Test
    public void sharingACarouselFromARowQueuesAndSharesItsFirstChildOnly() throws Exception {
        StandInSession.logIn("demo", "demo-pass");
        grantStorage();
        MainActivity main = main();
        TimelineFragment tab = tab(main);
        waitFor(() -> tab.timelineItems.size() == 2);
        scrollToBottom(tab);
        waitFor(() -> tab.timelineItems.size() == 4 && tab.binding.recyclerView.findViewHolderForAdapterPosition(2) != null);
        assertEquals("BenAlbum3", tab.timelineItems.get(2).getCode());

        row(tab, 2).menuIcon.performClick();
        waitFor(() -> !queued().isEmpty());
        // Extra looper time lets any further requests queue. Without it, the assertion that only
        // the first child was queued could pass too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("StorySaver/insta_1003_1.png <- green.png"), queued());
        // The file the completion receiver shares.
        assertTrue(tab.downloadFilePath.endsWith("/Download/StorySaver/insta_1003_1.png"));
    }

    @Test
    public void aRowTellsHowLongAgoAPostOfAFewMinutesAgoWasTaken() throws Exception {
        StandInSession.logIn("demo", "demo-pass");
        TimelineFragment tab = tab(main());
        waitFor(() -> tab.timelineItems.size() == 2);
        // taken_at is in seconds: the current time divided by 1000, minus 300, is five minutes
        // ago. notifyItemChanged rebinds the row so the label is recomputed.
        tab.timelineItems.get(0).taken_at = System.currentTimeMillis() / 1000 - 5 * 60;
        tab.binding.recyclerView.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("5 minutes ago", row(tab, 0).timeAgoText.getText().toString());
    }

    @Test
    public void fullViewShareOfAnUnsavedVideoHandsItOverOnceDownloaded() throws Exception {
        StandInSession.logIn("demo", "demo-pass");
        MainActivity main = main();
        // Permissions are denied at start, so sharing from the full view needs the grant made just
        // before it.
        answerPermissions(main, PackageManager.PERMISSION_DENIED); // the prompt at start
        TimelineFragment tab = tab(main);
        waitFor(() -> tab.timelineItems.size() == 2);
        row(tab, 1).postImage.performClick();
        FullViewActivity full = follow(main, FullViewActivity.class);
        waitFor(() -> full.adapter != null);

        grantStorage();
        full.binding.shareButton.performClick();
        waitFor(() -> queued().size() == 1);
        assertEquals("StorySaver/insta_1002_2.mp4 <- clip.mp4", queued().get(0));
        // The completion is replayed with FullViewActivity as the context. The chooser is then
        // read from the main activity's record, and its stream must point at the downloaded file.
        complete(full);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Download/StorySaver/insta_1002_2.mp4"));
    }
}
