/*
 * Entry point and shared state of the SDK. init resolves an application context, checks
 * requirements, decodes string constants, starts the worker thread and posts InitTask, which loads
 * Config and moves state to READY or KILLED. decide, called directly or through MarketingDecision
 * and AdsDecision, checks the product against Config and marks a single decision as in progress.
 * On the worker thread it then obtains a session from SessionClient: with one, work passes to
 * DeviceInfoCollector.reportAll; without one, it resets and reports error 9. sendDecision builds
 * an encoded payload from ResultBuckets, posts it to the session's postback URL, then resets and
 * calls the callback.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.telemetry.buffer.CipherStream;
import app.telemetry.buffer.Codec;

public final class Draco {

    public static final int apiLevel = Build.VERSION.SDK_INT;

    /**
     * The single worker thread, started once by init and quit by InitTask when the configuration
     * disables the SDK.
     */
    public static final HandlerThread workerThread = new HandlerThread("sdkMainThread");
    /**
     * Set by decide and cleared only by reset, so a decision that never reaches reset blocks every
     * later decision.
     */
    public static final AtomicBoolean decisionInProgress = new AtomicBoolean(false);

    /**
     * Set to 0 when a decision starts and increased for each call rejected because another
     * decision is running.
     */
    public static final AtomicInteger decisionCounter = new AtomicInteger();

    /**
     * Class name of each context visited while init walks toward the Application.
     */
    public static ArrayList contextClassNames = new ArrayList();

    public static String appId = null;
    /**
     * Stored encoded; the first init replaces it through Codec.decodeString, and InitTask reads
     * the decoded value.
     */
    public static String baseUrl = "CxsZXgRSRlsWQRQWXQAFBxpBDkEa";
    public static SdkState state = SdkState.INACTIVE;
    public static Handler mainHandler = null;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext = null;
    public static Context application = null;
    @SuppressLint("StaticFieldLeak")
    public static Context initialContext;

    public static InitListener initListener = null;

    /**
     * Ensures baseUrl and the ReservedHolder fields are decoded only once, since decoding an
     * already decoded value would corrupt it.
     */
    public static boolean firstRun = true;

    public static SessionClient.SessionInfo session = null;

    /**
     * The listener receives code 3 while another decision runs and code 7 when the product or mode
     * is not available; otherwise onStart is called and the rest runs on the worker thread.
     */
    public static void decide(final Product product, final DecisionMode decisionMode, final JSONObject customData, final DecisionCallback listener) {
        // These calls throw NullPointerException for a null product or mode before any state is
        // changed.
        product.name();
        decisionMode.name();

        if (!decisionInProgress.get()) {
            boolean available = true;
            // Checks run only when the mode or product differs from the last accepted one;
            // repeating the same pair skips them, and the new mode is stored before the product is
            // checked.
            if (Config.decisionMode != decisionMode) {
                if (decisionMode == DecisionMode.active) {
                    JSONArray allowedProducts = Config.allowList;
                    String productName = product.name();
                    boolean found = false;
                    if (allowedProducts != null) {
                        for (int i = 0; i < allowedProducts.length(); i++) {
                            try {
                                if (productName.equals(allowedProducts.getString(i))) {
                                    found = true;
                                    break;
                                }
                            } catch (Exception e) {
                                //ignore
                            }
                        }
                    }
                    if (!found) {
                        available = false;
                    }
                }
                if (available) {
                    Config.decisionMode = decisionMode;
                }
            }
            if (available && Config.product != product) {
                if (!Config.enabledProducts.has(product.name())) {
                    available = false;
                } else {
                    try {
                        JSONObject jsonObject = Config.enabledProducts.getJSONObject(product.name());
                        Config.productConfig = jsonObject;
                        Config.product = product;
                    } catch (JSONException ex) {
                        available = false;
                    }
                }
            }
            if (available) {
                // The flag is set before posting, so a second call that arrives before the
                // runnable runs is rejected with code 3.
                decisionInProgress.set(true);
                decisionCounter.set(0);
                Config.customData = customData;
                Config.pendingCallback = listener;
                if (listener != null) {
                    listener.onStart(customData);
                }
                // kick off the session fetch on the main worker thread
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SessionClient.SessionInfo sessionInfo = null;
                        if (product == Product.app) {
                            // reuse a cached session unless it has expired
                            AtomicReferenceArray sessions = SessionClient.sessions;
                            int modeCode = decisionMode.code;
                            // getAndSet empties the slot, so a cached session is used at most
                            // once; it stays valid for ttlSeconds of its mode, e.g. a ttl of 300
                            // with createdAt t is valid until t + 300000 ms.
                            sessionInfo = (SessionClient.SessionInfo) sessions.getAndSet(modeCode, null);
                            if (sessionInfo != null) {
                                long timestamp = sessionInfo.createdAt + (SessionClient.ttlSeconds[decisionMode.code] * 1000);
                                if (timestamp <= System.currentTimeMillis()) {
                                    sessionInfo = null;
                                }
                            }
                            // After taking a valid cached session, an asynchronous fetch refills
                            // the slot for the next decision.
                            if (sessionInfo != null) {
                                SessionClient.fetchSessionAsync(product, decisionMode);
                            }
                        }
                        if (sessionInfo == null) {
                            // Without a usable cached session, the fetch blocks the worker thread;
                            // for the app product the cache is also refilled asynchronously.
                            sessionInfo = SessionClient.fetchSession(product, decisionMode);
                            if (product == Product.app && sessionInfo != null) {
                                SessionClient.fetchSessionAsync(product, decisionMode);
                            }
                        }
                        Draco.session = sessionInfo;
                        // With a session, finishing the decision is left to
                        // DeviceInfoCollector.reportAll, so no reset happens on this path.
                        if (session != null) {
                            DeviceInfoCollector.reportAll();
                            return;
                        }
                        // Callback and data are read before reset clears them.
                        DecisionCallback callback = Config.pendingCallback;
                        JSONObject pendingData = Config.customData;
                        Draco.reset();
                        if (callback != null) {
                            callback.onError(new DracoResult(9, "Backend Data Connection Error"), pendingData);
                        }
                        return;
                    }
                });
            } else if (listener != null) {
                listener.onError(new DracoResult(7, new StringBuilder("Product not available (").append(product.name()).append(" / ").append(decisionMode.name()).append(" protection )").toString()), customData);
            }
        } else {
            decisionCounter.incrementAndGet();
            if (listener != null) {
                listener.onError(new DracoResult(3, "Another decision is in progress"), customData);
            }
        }
    }

    public static boolean hasPermission(String permission) {
        return appContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns silently when killed, and logs and returns with code 6 (already initialized), 10
     * (API below 19) or 8 (no INTERNET permission) without calling the listener; state becomes
     * INITIALIZING only after every check passes.
     */
    @Deprecated
    public static void init(Context context, String id, InitListener listener) {
        if (!isAlive()) {
            return;
        }
        if (state != SdkState.INACTIVE) {
            Log.e("WhiteOps", "Could not initialize Draco : " + "SDK has already been initialized" + " error code : " + 6);
            return;
        }
        int apiLevel = Draco.apiLevel;
        if (apiLevel < 19) {
            String errorText = "Device Api Level (" + apiLevel + ") is lower than needed.";
            Log.e("WhiteOps", "Could not initialize Draco : " + errorText + " error code : " + 10);
            return;
        }
        appContext = context;
        initialContext = context;
        //find application context
        int iterations = 0;
        while (iterations < 10 && context != null) {
            contextClassNames.add(context.getClass().getName());
            if (context instanceof Application) {
                application = context;
                appContext = context;
                break;
            }
            Context nextContext = context.getApplicationContext();
            if (context.equals(nextContext)) {
                if (!(context instanceof ContextWrapper)) {
                    break;
                }
                nextContext = ((ContextWrapper) context).getBaseContext();
                boolean sameContext = context.equals(nextContext);
                // hacky workaround by using reflection on the mBase field of a context wrapper
                if (sameContext || nextContext == null) {
                    try {
                        Field field = Class.forName(ContextWrapper.class.getName()).getDeclaredField("mBase");
                        field.setAccessible(true);
                        context = (Context) field.get(context);
                        iterations++;
                        continue;
                    } catch (Exception ex) {
                        break;
                    }
                }
            }
            context = nextContext;
            iterations++;
        }
        if (!hasPermission(android.Manifest.permission.INTERNET)) {
            Log.e("WhiteOps", "Could not initialize Draco : " + "APP doesn't have Internet access permission. SDK WILL NOT WORK" + " error code : " + 8);
            return;
        }
        state = SdkState.INITIALIZING;
        appId = id;
        initListener = listener;
        if (firstRun) {
            firstRun = false;
            //decode
            baseUrl = Codec.decodeString(baseUrl);
            // Each declared field of ReservedHolder is read as a static String and replaced with
            // its decoded form; a field that fails is left unchanged.
            Field[] declaredFields = ReservedHolder.class.getDeclaredFields();
            for(Field field : declaredFields) {
                try {
                    field.setAccessible(true);
                    field.set(null, Codec.decodeString((String) field.get(null)));
                    field.setAccessible(false);
                } catch (Exception ex) {
                }
            }
        }
        DeviceInfo.initStackTrace = new Throwable().getStackTrace();
        //start async execution
        if (workerThread.getState() == Thread.State.NEW) {
            workerThread.start();
        }
        if (mainHandler == null) {
            mainHandler = new Handler(workerThread.getLooper());
        }
        mainHandler.post(new InitTask());
    }

    /**
     * Clears only per-decision state so the next decide may run; product, mode and productConfig
     * are kept.
     */
    public static void reset() {
        Config.customData = null;
        Config.pendingCallback = null;
        session = null;
        decisionInProgress.set(false);
    }

    /**
     * Produces {"sdk":{"android":{"data":..., "product":..., "ct":...}}}; snapshotAndReset drains
     * the collected results, and session must be non-null for its sessionId.
     */
    public static String buildPayload() throws JSONException {
        JSONObject androidData = new JSONObject();
        androidData.put("data", ResultBuckets.snapshotAndReset());
        androidData.put("product", Config.product);

        JSONObject customData = Config.customData;
        if (customData != null) {
            androidData.put("ct", customData);
        }

        String sdk = new JSONObject().put("sdk", new JSONObject().put("android", androidData)).toString();
        CipherStream cipher = new CipherStream(session.sessionId);
        // advance the rolling state and derive the 4-byte header from its previous value
        int seed = cipher.state;
        // Addition binds tighter than &, so the new state is (489913 + seed) masked to 20 bits.
        // Each header byte takes the next 5 bits of the old seed plus 48: seed 37 gives '5', '1',
        // '0', '0'.
        cipher.state = 489913 + seed & 0xfffff;
        for (int i = 0; i < 4; i++) {
            cipher.header[i] = (byte) ((seed & 0x1f) + 48);
            seed >>= 5;
        }
        CipherStream.Encoder encoder = cipher.new Encoder();
        int length = sdk.length();
        // Sized for the worst case of 4 bytes per character plus the header; the returned string
        // is cut at pos.
        byte[] bytes = new byte[length * 4 + 4];
        int pos;
        for (pos = 0; pos < 4; pos++) {
            bytes[pos] = cipher.header[pos];
        }
        for (int index = 0; index < length; index++) {
            char ch = sdk.charAt(index);
            // Characters from ' ' to '}' pass through the encoder as one byte. Others, including
            // '~' itself, are escaped with 126 followed by printable groups: 'é' (233) becomes
            // 126, '3' (3 + 48), 'Y' (41 + 48). Characters above 0x7ff get an extra leading byte
            // (ch >> 11) + 80.
            if (ch >= ' ' && ch <= '}') {
                bytes[pos++] = encoder.encode((byte) ch);
            } else {
                // escape marker followed by the character split into printable groups
                bytes[pos++] = encoder.encode((byte) 126);
                if (ch > '\u07ff') {
                    bytes[pos++] = encoder.encode((byte) ((ch >> 11) + 80));
                }
                bytes[pos++] = encoder.encode((byte) ((ch >> 6 & 0x1f) + 48));
                bytes[pos++] = encoder.encode((byte) ((ch & 0x3f) + 48));
            }
        }
        return new String(bytes, 0, pos);
    }

    /**
     * The URL is postbackUrl + packed, URL-encoded customData + "&pd=" (ads "avt", app "acc",
     * otherwise the product name) + "&mo=" mode code. The callback gets onSuccess when postForm
     * returns true, code 9 when it returns false, and code 11 on a JSON error.
     */
    public static void sendDecision() {
        DecisionCallback callback = Config.pendingCallback;
        JSONObject customData = Config.customData;
        try {
            String payload = buildPayload();
            final StringBuilder postUrl = new StringBuilder();
            postUrl.append(session.postbackUrl);

            String encodedCustomData = customData != null ? Codec.encodeUrl(Codec.pack(customData)) : "";
            postUrl.append(encodedCustomData);
            Product product = Config.product;
            String productCode = "";
            if (product == Product.ads) {
                productCode = "avt";
            } else if (product == Product.app) {
                productCode = "acc";
            } else {
                productCode = product.name();
            }

            postUrl.append("&pd=").append(productCode).append("&mo=").append(Config.decisionMode.code);
            boolean success = HttpClient.getInstance().postForm(postUrl.toString(), HttpClient.HttpMethod.POST, payload);
            // Reset runs before the callback, so the callback can start a new decision.
            reset();
            if (callback != null) {
                if (success) {
                    callback.onSuccess(customData);
                } else {
                    callback.onError(new DracoResult(9, "Unable to send data"), customData);
                }
            }
        } catch (JSONException ex) {
            reset();
            if (callback != null) {
                callback.onError(new DracoResult(11, "Data Error"), customData);
            }
        }
    }

    public static void update() {
    }

    public static String getVersion() {
        return "1.6.0";
    }

    public static boolean isAlive() {
        return state != SdkState.KILLED;
    }

    /**
     * Marketing  Decisions
     */
    public static final class MarketingDecision {
        public static final Product product = Product.mkt;

        /**
         * Maps state to a result: 0 when READY and the product is enabled, 7 when it is not
         * enabled, 1 inactive, 2 initializing. Any non-zero result goes straight to
         * listener.onError, so the listener must be non-null then. Always uses the interactive
         * mode, and returns silently when killed.
         */
        public static void decide(JSONObject customData, DecisionCallback listener) {
            DracoResult result;
            if (!Draco.isAlive()) {
                return;
            }
            if (state == SdkState.READY) {
                Product product = MarketingDecision.product;
                if (Config.enabledProducts.has(product.name())) {
                    result = new DracoResult(0, "Ok");
                } else {
                    result = new DracoResult(7, new StringBuilder("Product ").append(product.name()).append(" is not enabled").toString());
                }
            } else if (state == SdkState.INACTIVE) {
                result = new DracoResult(1, "SDK has not been initialized");
            } else if (state == SdkState.INITIALIZING) {
                result = new DracoResult(2, "SDK is initializing");
            } else {
                result = new DracoResult(4, "SDK has been killed");
            }
            if (result.code == 0) {
                Draco.decide(product, DecisionMode.interactive, customData, listener);
            } else {
                listener.onError(result, customData);
            }
        }
    }

    /**
     *  Ads Decisions
     */
    public static final class AdsDecision {
        public static final Product product = Product.ads;

        /**
         * Same gate as MarketingDecision.decide, for the ads product in the interactive mode.
         */
        public static void decide(JSONObject customData, DecisionCallback listener) {
            DracoResult result;
            if (!Draco.isAlive()) {
                return;
            }
            if (state == SdkState.READY) {
                Product product = AdsDecision.product;
                if (Config.enabledProducts.has(product.name())) {
                    result = new DracoResult(0, "Ok");
                } else {
                    result = new DracoResult(7, new StringBuilder("Product ").append(product.name()).append(" is not enabled").toString());
                }
            } else if (state == SdkState.INACTIVE) {
                result = new DracoResult(1, "SDK has not been initialized");
            } else if (state == SdkState.INITIALIZING) {
                result = new DracoResult(2, "SDK is initializing");
            } else {
                result = new DracoResult(4, "SDK has been killed");
            }
            if (result.code == 0) {
                Draco.decide(product, DecisionMode.interactive, customData, listener);
            } else {
                listener.onError(result, customData);
            }
        }
    }

    public enum SdkState {
        INACTIVE,
        INITIALIZING,
        READY,
        KILLED
    }

    /**
     * Products supported by the SDK: ads, mkt (marketing) and app.
     */
    public enum Product {
        ads,
        mkt,
        app
    }

    /**
     * The code indexes SessionClient.sessions and ttlSeconds and is sent as the "mo" parameter.
     */
    public enum DecisionMode {
        active(2),
        interactive(0);

        DecisionMode(int i) {
            this.code = i;
        }

        public final int code;

    }
}
