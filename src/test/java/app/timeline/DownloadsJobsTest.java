/*
 * Covers the downloads tab and the gallery viewer over files in AppUtils.storyDirectory, which
 * each test empties first. saved() writes a file whose content is its own name and sets its
 * modification time. viewer() opens GalleryFullViewActivity over a given file list at position 0.
 * idle() advances the main looper by 100 ms so posted work and pager fragments settle. shownPage()
 * finds the fragment of the page currently displayed. The tests check newest-first listing,
 * delete, share and repost, and a link that fails to load.
 */
package app.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.follow;
import static testsupport.Screens.fragment;
import static testsupport.Screens.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.network.api.ApiConstants;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.GalleryFullViewActivity;
import com.alvitra.instagramVideoSaver.activity.InstagramActivity;
import com.alvitra.instagramVideoSaver.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class DownloadsJobsTest {

    @Before
    public void emptyFolder() {
        // One external storage folder for the whole run, as on a device: the one AppUtils took when it loaded.
        ShadowEnvironment.setExternalStorageDirectory(AppUtils.storyDirectory.getParentFile().getParentFile().toPath());
        AppUtils.storyDirectory.mkdirs();
        // Only the folder's direct files are removed. This gives each test a clean listing.
        for (File f : AppUtils.storyDirectory.listFiles()) f.delete();
    }

    static File saved(String name, long modified) throws Exception {
        File f = new File(AppUtils.storyDirectory, name);
        // Writing the name as the content lets the share test read "clip.mp4" back through the
        // content URI to prove which file was handed over.
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(name.getBytes()); }
        // The modification time alone decides the listing order: 3_000_000_000 puts newest first,
        // then middle at 2_000_000_000, then old at 1_000_000_000.
        f.setLastModified(modified);
        return f;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static GalleryFullViewActivity viewer(File... files) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryFullViewActivity.class)
                .putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(files))).putExtra("Position", 0);
        GalleryFullViewActivity a = Robolectric.buildActivity(GalleryFullViewActivity.class, intent).setup().get();
        idle();
        return a;
    }

    static MediaPreviewFragment shownPage(GalleryFullViewActivity a) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so this
        // lookup finds the fragment of the current page.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + a.pagerAdapter.getItemId(a.binding.viewPager.getCurrentItem()));
        return (MediaPreviewFragment) f;
    }

    @Test
    public void downloadsTabListsNewestFirstAndTapOpensTheViewerAtThatFile() throws Exception {
        File old = saved("old.jpg", 1_000_000_000L);
        File newest = saved("newest.mp4", 3_000_000_000L);
        File middle = saved("middle.png", 2_000_000_000L);
        // notes.txt has the latest time but is left out of the list, so only media files are
        // shown.
        saved("notes.txt", 4_000_000_000L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.findViewById(R.id.navigation_downloads).performClick();
        idle();
        DownloadsFragment downloads = fragment(main, DownloadsFragment.class);
        assertEquals(Arrays.asList(newest, middle, old), downloads.files);

        // Row 1 is middle.png. The viewer must therefore open at page 1 and show that path.
        downloads.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        GalleryFullViewActivity viewer = follow(main, GalleryFullViewActivity.class);
        idle();
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals(middle.getPath(), shownPage(viewer).path);
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsPage() throws Exception {
        File first = saved("first.jpg", 1_000_000_000L);
        File second = saved("second.png", 2_000_000_000L);
        GalleryFullViewActivity viewer = viewer(first, second);

        viewer.binding.deleteButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the deletion. Nothing is removed before it is pressed.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(first.exists());
        assertEquals(1, viewer.pagerAdapter.getItemCount());
        // Once page 0 is gone, the former page 1 becomes the only page and is shown.
        assertEquals(second.getPath(), shownPage(viewer).path);
        assertEquals(viewer.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());

        viewer.binding.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(second.exists());
        // Deleting the last file leaves nothing to show, so the viewer finishes.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareHandsTheFileToTheChooser() throws Exception {
        File clip = saved("clip.mp4", 1_000_000_000L);
        GalleryFullViewActivity viewer = viewer(clip);

        viewer.binding.shareButton.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the EXTRA_STREAM URI through the content resolver must give back the saved
        // bytes, which proves the URI resolves to the file itself.
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertEquals("clip.mp4", new String(in.readAllBytes()));
        }

        viewer.binding.repostButton.performClick();
        // For a video, repost hands over the same stream URI as share.
        assertEquals(stream, shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageShareAndRepostHandAMediaStoreCopyOver() throws Exception {
        File image = new File(AppUtils.storyDirectory, "harbour_dawn.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryFullViewActivity viewer = viewer(image);

        viewer.binding.shareButton.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // An image is shared through a content URI, and the repost below also uses a content URI
        // while targeting the package asserted there.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        viewer.binding.repostButton.performClick();
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.instagram.android", repost.getPackage());
        assertEquals("content", ((Uri) repost.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void aLinkTheServerCannotAnswerClosesTheLoadingAndSaysSo() throws Exception {
        StandInSession.freshPrefs();
        // The static dialog is cleared so the assertions see the one this tap creates, not one
        // left by an earlier test.
        AppUtils.loadingDialog = null;
        InstagramActivity insta = Robolectric.buildActivity(InstagramActivity.class).setup().get();
        // The server has no post with this code, so the request fails.
        insta.binding.urlInput.setText(ApiConstants.BASE_URL + "/p/NoSuchPost/");
        insta.binding.downloadButton.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());

        // The loading dialog must be dismissed when the request fails, and the unaccess message
        // must be shown after it.
        waitFor(() -> !AppUtils.loadingDialog.isShowing());
        assertEquals(insta.getString(R.string.unaccess), ShadowToast.getTextOfLatestToast());
    }
}
