/*
 * Checks that InstagramApiCaller turns each server answer into the right model or error. Every API
 * method reports through a DisposableObserver, and await converts that callback into a plain
 * return value the assertions can read. The first test walks every endpoint with one logged-in
 * session. The others check three failure paths: an unknown session cookie, a page that is not
 * JSON, and a read timeout on the shared HTTP client. Each call result is awaited before the next
 * call starts, so no two requests are in flight together.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.waitFor;

import android.app.Activity;
import android.app.Dialog;

import app.util.AppUtils;
import app.util.PrefManager;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.SplashScreen;
import com.alvitra.instagramVideoSaver.model.SearchUserModel;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;
import com.alvitra.instagramVideoSaver.model.following.FollowingUserModel;
import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;
import com.alvitra.instagramVideoSaver.model.story.StoryModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.observers.DisposableObserver;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

import testsupport.StandInSession;

@RunWith(RobolectricTestRunner.class)
public class InstagramApiCallerTest {

    /**
     * onNext and onError write the same slot, so the result is either the model or the Throwable,
     * and the unchecked cast lets the error tests assign it straight to an exception type. A later
     * onNext overwrites an earlier one. A call that completes without emitting never fills the
     * slot, so waitFor's condition never becomes true for it.
     */
    @SuppressWarnings("unchecked")
    static <T> T await(Consumer<DisposableObserver<T>> call) throws InterruptedException {
        // A one-element array, because the anonymous observer cannot assign a local variable but
        // can write into an array it captures.
        Object[] got = new Object[1];
        call.accept(new DisposableObserver<T>() {
            public void onNext(T t) { got[0] = t; }
            public void onError(Throwable e) { got[0] = e; }
            public void onComplete() { }
        });
        waitFor(() -> got[0] != null);
        return (T) got[0];
    }

    @Test
    public void eachCallHandsTheListenerTheStandInData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The session is logged in before the caller is fetched, so every call below carries
        // credentials the server accepts. The logout test uses an unknown cookie instead.
        StandInSession.logIn("demo", "demo-pass");
        InstagramApiCaller api = InstagramApiCaller.getInstance(activity);

        SearchUserModel search = await(l -> api.searchUser(l, "an"));
        assertEquals(2, search.getUserList().size());
        assertEquals("dan.brook", search.getUserList().get(1).getUsername());

        FollowingUserModel following = await(l -> api.loadFollowing(l, "2"));
        assertEquals("Carla Hill", following.getUserList().get(0).getFull_name());
        assertFalse(following.isBig_list());

        // An empty cursor asks for the first page, which reports more_available as true. Passing
        // "4" returns the final page, where it is false.
        TimelineModel timeline = await(l -> api.loadTimeline(l, ""));
        assertEquals("Morning at the lake", timeline.getItems().get(0).getCaption().getText());
        assertTrue(timeline.isMore_available());
        TimelineModel last = await(l -> api.loadTimeline(l, "4"));
        assertEquals("DanPic5", last.getItems().get(0).getCode());
        assertFalse(last.isMore_available());

        StoryModel story = await(l -> api.loadStory(l));
        assertEquals(3, story.getTray().get(1).getUser().getPk());

        FullDetailModel detail = await(l -> api.loadFullDetail(l, "2", ""));
        assertEquals("Anna River", detail.getUser_detail().getUser().getFull_name());
        assertTrue(detail.getUser_detail().getUser().getHdProfileModel().getUrl().endsWith("/media/red.png"));
        assertEquals("AnnaVid2", detail.getFeed().getItems().get(1).getCode());
        assertTrue(detail.getReel_feed().getItems().get(1).getVideo_versions().get(0).getUrl().endsWith("/media/clip.mp4"));
        // Serialising the reel items fails with NotSerializableException if any nested model is
        // not Serializable. That matters because such lists travel as Serializable intent extras,
        // as the StoryList extra in the stories tests does.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(detail.getReel_feed().getItems());

        JsonObject album = await(l -> api.loadPostInfo(l, ApiConstants.getPostUrl("BenAlbum3")));
        // The same JsonObject is read both as a graphql ResponseModel and as a raw items array, so
        // the post answer must carry both shapes at once.
        ResponseModel graph = new Gson().fromJson(album, ResponseModel.class);
        assertTrue(graph.getGraphql().getShortcode_media().getEdge_sidecar_to_children().getEdges().get(1).getNode().isIs_video());
        assertEquals(2, album.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("carousel_media").size());

        JsonObject video = await(l -> api.loadPublicInfo(l, ApiConstants.getPostUrl("AnnaVid2")));
        assertEquals(2, video.getAsJsonArray("items").get(0).getAsJsonObject().get("media_type").getAsInt());
    }

    @Test
    public void unknownSessionBringsUpTheLogoutDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit() writes synchronously, so the unknown cookie is stored before loadStory reads
        // it. The static activeDialog is cleared so nothing left from an earlier test carries
        // over.
        PrefManager.getInstance(activity).prefs.edit().putString("Cookies", "sessionid=unknown").commit();
        AppUtils.activeDialog = null;

        HttpException error = await(l -> InstagramApiCaller.getInstance(activity).loadStory(l));
        assertEquals(403, error.code());
        assertTrue(error.response().errorBody().string().contains("login_required"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping the dialog's login view must clear the stored cookies and start SplashScreen.
        // The two assertions below check both effects.
        dialog.findViewById(R.id.tvDLogin).performClick();
        assertEquals("", PrefManager.getInstance(activity).prefs.getString("Cookies", ""));
        assertEquals(SplashScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageThatIsNotJsonFailsAsMalformedJson() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The root page with these query parameters does not answer with JSON, so parsing fails
        // and the error reaches onError.
        Object error = await(l -> InstagramApiCaller.getInstance(activity).loadPublicInfo(l, ApiConstants.BASE_URL + "/?__a=1&__d=dis"));
        assertTrue(String.valueOf(error), error instanceof MalformedJsonException);
    }

    @Test
    public void readTimeoutReachesTheCallerAsTimeout() throws Exception {
        // Port 0 picks a free port. The socket accepts the connection but nothing ever writes to
        // it, so the client's read blocks until its timeout.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The builder starts from the shared Retrofit client, so its own settings are kept.
            // Only the read timeout drops to one second, keeping the test short.
            OkHttpClient client = ((OkHttpClient) RetrofitHolder.retrofit.callFactory()).newBuilder().readTimeout(1, TimeUnit.SECONDS).build();
            Call call = client.newCall(new Request.Builder().url("http://127.0.0.1:" + silent.getLocalPort() + "/").build());
            assertThrows(SocketTimeoutException.class, call::execute);
        }
    }
}
