/*
 * Runs the Draco telemetry SDK against a DracoBackend that each test starts fresh. setUp points
 * Draco.baseUrl at that backend and resets Draco's static state, so every test begins INACTIVE
 * with no decision in progress. init() blocks on a latch until the InitListener answers and hands
 * back the success or the failure. The tests cover several cases: a successful init caching config
 * in the "WODraco" preferences, init failing when nothing listens, a decision posted from
 * MyApplication, a concurrent decision being refused, and decisions sent with no active network or
 * in active mode.
 */
package app.telemetry;

import static app.telemetry.Config.allowList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.alvitra.instagramVideoSaver.MyApplication;
import com.alvitra.instagramVideoSaver.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import dracobackend.DracoBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DracoTest {

    private Application app;
    private DracoBackend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Android grants the manifest's normal permissions at install; Robolectric does not.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // A new backend per test keeps its decisions list empty at the start, so size assertions
        // count only this test's posts. tearDown stops it.
        backend = DracoBackend.start();
        Draco.baseUrl = backend.url();
        // Draco's state is static and outlives a test in the same sandbox.
        Draco.state = Draco.SdkState.INACTIVE;
        // A decision left running by an earlier test would make the next decide call fail with
        // code 3, as decisionWhileOneRunsGetsCode3 shows.
        Draco.decisionInProgress.set(false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs Draco.init and waits for its listener; result[0] is the success, result[1] the failure. */
    private DracoResult[] init() throws InterruptedException {
        final DracoResult[] result = new DracoResult[2];
        final CountDownLatch done = new CountDownLatch(1);
        Draco.init(app, app.getString(R.string.white_id), new InitListener() {
            @Override
            public void onSuccess(DracoResult dracoResult) {
                result[0] = dracoResult;
                done.countDown();
            }

            @Override
            public void onFailure(DracoResult dracoResult) {
                result[1] = dracoResult;
                done.countDown();
            }
        });
        // The wait is bounded and asserted, so a listener that never fires fails the test after 60
        // seconds instead of hanging it.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        return result;
    }

    private JSONObject customData() throws Exception {
        // These two fields are what the marketing test expects to find in the posted "ct" query
        // value.
        return new JSONObject().put("ap", app.getPackageName()).put("pp", app.getString(R.string.pub_id));
    }

    @Test
    public void initAgainstBackendIsReadyAndCachesConfig() throws Exception {
        DracoResult[] result = init();
        assertEquals(0, result[0].code);
        assertEquals(Draco.SdkState.READY, Draco.state);
        // A successful init stores the fetched config in this preferences file under "pcv" and
        // "rc".
        SharedPreferences prefs = app.getSharedPreferences("WODraco", 0);
        assertEquals("1", prefs.getString("pcv", null));
        assertTrue(new JSONObject(prefs.getString("rc", null)).has("pc"));
    }

    @Test
    @Config(application = MyApplication.class)
    public void marketingDecisionFromMyApplicationIsPosted() throws Exception {
        // onCreate's own init did not start; setUp has since granted INTERNET and pointed Draco at the stand-in.
        ((MyApplication) app).initDraco(app);
        // initDraco offers no callback here, so the test polls the log every 50 ms, for up to 60
        // seconds, until the application logs onDecisionEnd.
        long deadline = System.currentTimeMillis() + 60000;
        while (!loggedDecisionEnd() && System.currentTimeMillis() < deadline) Thread.sleep(50);
        assertTrue(loggedDecisionEnd());
        assertEquals(1, backend.decisions.size());
        DracoBackend.Decision post = backend.decisions.get(0);
        assertEquals("mkt", post.query.get("pd"));
        JSONObject sent = new JSONObject(post.query.get("ct"));
        assertEquals(app.getPackageName(), sent.getString("ap"));
        assertEquals(app.getString(R.string.pub_id), sent.getString("pp"));
        // The "ct" JSON must appear, serialised identically, both in the query and in the request
        // body.
        assertTrue(post.body.contains("\"ct\":" + sent));
    }

    private static boolean loggedDecisionEnd() {
        // Only the application's marketing log tag is searched. The message must equal
        // "onDecisionEnd" exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WhiteOps Mkt")) {
            if (item.msg.equals("onDecisionEnd")) return true;
        }
        return false;
    }

    @Test
    public void initWithNothingListeningFailsWithCode9() throws Exception {
        // With the backend stopped before init, the connection is refused. Init must report
        // failure code 9 and leave the state INACTIVE.
        backend.stop();
        DracoResult[] result = init();
        assertNotNull(result[1]);
        assertEquals(9, result[1].code);
        assertEquals(Draco.SdkState.INACTIVE, Draco.state);
    }

    @Test
    public void decisionWhileOneRunsGetsCode3() throws Exception {
        assertEquals(0, init()[0].code);
        final CountDownLatch first = new CountDownLatch(1);
        // The first decision is started but not awaited, so the second one below is issued while
        // it is still running.
        Draco.MarketingDecision.decide(customData(), new DecisionCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                first.countDown();
            }
        });
        final AtomicReference<DracoResult> second = new AtomicReference<>();
        Draco.AdsDecision.decide(customData(), new DecisionCallback() {
            @Override
            public void onError(DracoResult error, JSONObject data) {
                second.set(error);
            }
        });
        // second is read right after decide returns, with no wait, so this passes only if the
        // refusal with code 3 arrives synchronously. The latch then lets the first decision finish
        // before the next test.
        assertEquals(3, second.get().code);
        assertTrue(first.await(60, TimeUnit.SECONDS));
    }

    /** Starts a decision and waits for its callback's onSuccess. */
    private boolean decidedWithSuccess(Draco.DecisionMode mode) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        Draco.decide(Draco.Product.mkt, mode, customData(), new DecisionCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                done.countDown();
            }
        });
        // await returns false on timeout, and callers assert that result.
        return done.await(30, TimeUnit.SECONDS);
    }

    @Test
    public void decisionWithNoActiveNetworkIsPosted() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means the device reports no connection. The decision must still
        // reach the backend.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, init()[0].code);
        assertTrue(decidedWithSuccess(Draco.DecisionMode.interactive));
        assertEquals(1, backend.decisions.size());
    }

    @Test
    public void activeModeDecisionWithItsOwnCallbackIsPosted() throws Exception {
        assertEquals(0, init()[0].code);
        // Config.allowList, as a config whose "am" list names mkt sets it.
        allowList = new JSONArray().put("mkt");
        assertTrue(decidedWithSuccess(Draco.DecisionMode.active));
        // In active mode the posted query carries "mo" as "2".
        assertEquals("2", backend.decisions.get(0).query.get("mo"));
    }
}
