package com.alvitra.instagramVideoSaver;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alvitra.instagramVideoSaver.util.AppOpenManager;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.LanguagePrefs;
import app.util.AppUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import app.telemetry.Draco;
import app.telemetry.DecisionCallback;
import app.telemetry.InitListener;
import app.telemetry.DracoResult;

import java.util.Locale;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    public LanguagePrefs prefs;

    /**
     * The lookup runs off the calling thread. Any Throwable is logged and leaves AppUtils.advertisingId
     * unchanged.
     */
    public static void fetchAdvertisingId(final Context context) {
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final AdvertisingIdClient.Info adInfoResult = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // When limit ad tracking is on, an empty string is stored instead of the id.
                    AppUtils.advertisingId = adInfoResult.isLimitAdTrackingEnabled() ? "" : adInfoResult.getId();
                    Log.d("WhiteOps", "GAID : " + AppUtils.advertisingId);
                } catch (Throwable tr) {
                    Log.e("WhiteOps", "Could not get GAID : " + tr);
                }
            }
        });
    }

    public final void initDraco(final Context context) {
        // The id fetch is started but not awaited, so advertisingId may still be unset when the init
        // callbacks run.
        fetchAdvertisingId(context);
        Draco.init(context, getString(R.string.white_id), new InitListener() {
            @Override
            public void onSuccess(DracoResult dracoResult) {
                Log.d("WhiteOps", "Initialized Draco :" + dracoResult.code);
                // Only code 0 sets dracoInitialized and requests the marketing decision. Other success
                // codes are only logged.
                if (dracoResult.code == 0) {
                    AppUtils.dracoInitialized = true;
                    JSONObject ct = new JSONObject();
                    try {
                        ct.put("ap", getPackageName());
                        ct.put("pp",getString(R.string.pub_id));
                    } catch (JSONException e) {
                        Log.e("WhiteOps", "Could not add ct");
                    }
                    Draco.MarketingDecision.decide(ct, new DecisionCallback() {
                        @Override
                        public void onSuccess(JSONObject mktRes) {
                            Log.d("WhiteOps Mkt", "onDecisionEnd");
                        }

                        @Override
                        public void onStart(JSONObject i) {
                            Log.d("WhiteOps Mkt", "onDecisionStart");

                        }

                        @Override
                        public void onError(DracoResult dracoResult, JSONObject mktRes) {
                            // Handle targeting error
                            Log.e("WhiteOps Mkt", "onDecisionError: " + dracoResult.message);
                        }
                    });
                }
            }

            @Override
            public void onFailure(DracoResult dracoResults) {
                // Handle initialization error
                Log.e("WhiteOps", "Could not initialize Draco : " + dracoResults.message + " error code : " + dracoResults.code);
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        prefs = new LanguagePrefs(getApplicationContext());
        // The locale is applied before the branch and again in it. A null or "no" value selects
        // day mode and "yes" night mode. Any other value skips the call.
        setLocale(prefs.getLanguage());
        if (prefs.getNightMode() == null || prefs.getNightMode().equals("no")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setLocale(prefs.getLanguage());
        } else if (prefs.getNightMode().equals("yes")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setLocale(prefs.getLanguage());
        }
        new AppOpenManager(this);
        initDraco(getApplicationContext());
    }

    public void setLocale(String lang) {
        // A null language falls back to "en".
        if (lang == null) {
            lang = "en";
        }
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Writes into the configuration from getResources and pushes it back, so later lookups
        // through these Resources use the new locale.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
