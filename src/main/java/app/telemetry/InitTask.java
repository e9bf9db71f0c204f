/*
 * Runs on the worker thread after Draco.init: downloads the configuration from baseUrl + "/dcf"
 * using the app id and the cached "pcv", hands it to Config.loadConfig, and sets Draco.state from
 * the outcome. The state becomes READY when the configuration allows starting, and the first time
 * this happens both app sessions are prefetched. When the configuration disables the SDK, the
 * state becomes KILLED and the worker thread quits. A download failure returns the state to
 * INACTIVE so init can be called again.
 */
package app.telemetry;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;


public class InitTask implements Runnable {
    @Override
    public void run() {
        DracoResult initResult;
        String response;
        StringBuilder url = new StringBuilder();
        url.append(Draco.baseUrl).append("/dcf?ci=");
        String encodedAppId = null;
        String appId = Draco.appId;
        if (appId != null) {
            try {
                // If appId is null, the null reference is appended as the text "null".
                encodedAppId = URLEncoder.encode(appId, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                encodedAppId = null;
            }
        }
        url.append(encodedAppId).append("&v=").append("1").append("&cv=").append("1").append("&os=a").append("&pcv=");
        Context context = Draco.appContext;
        // "pcv" is written by Config.loadConfig; "0" is sent when nothing is cached yet.
        String currentPcv = context.getSharedPreferences("WODraco", Context.MODE_PRIVATE).getString("pcv", null);
        if (currentPcv == null || currentPcv.equals("")) {
            currentPcv = "0";
        }
        url.append(currentPcv);
        try {
            Config.loadConfig(HttpClient.getInstance().download(url.toString()));
            initResult = new DracoResult(0, "Ok");
        } catch (Exception ex) {
            response = ex.getMessage();
            if (response == null) {
                response = ex.getClass().getName();
            }
            initResult = new DracoResult(9, response);
        }
        if (initResult.code == 0) {
            if (Config.noStart == 0) {
                Draco.state = Draco.SdkState.READY;
                // SessionClient.ready ensures both modes are prefetched only once, even across
                // repeated successful inits.
                if (!SessionClient.ready) {
                    SessionClient.ready = true;
                    Draco.Product product = Draco.Product.app;
                    SessionClient.fetchSessionAsync(product, Draco.DecisionMode.interactive);
                    SessionClient.fetchSessionAsync(product, Draco.DecisionMode.active);
                }
                InitListener initListener = Draco.initListener;
                if (initListener != null) {
                    initListener.onSuccess(initResult);
                }
            } else {
                // A disabled SDK still reports through onSuccess, with code 4; SessionTracker is
                // cleared only if it had reached READY.
                Draco.state = Draco.SdkState.KILLED;
                Draco.workerThread.quit();
                if (SessionTracker.state == SessionTracker.SessionPhase.READY) {
                    SessionTracker.state = SessionTracker.SessionPhase.KILLED;
                    SessionTracker.registry.clear();
                }
                InitListener initListener = Draco.initListener;
                if (initListener != null) {
                    initListener.onSuccess(new DracoResult(4, "SDK Disabled"));
                }
            }
        } else {
            // Going back to INACTIVE lets a later init pass its state check and try again.
            Draco.state = Draco.SdkState.INACTIVE;
            InitListener initListener = Draco.initListener;
            if (initListener != null) {
                initListener.onFailure(initResult);
            }
        }
    }
}
