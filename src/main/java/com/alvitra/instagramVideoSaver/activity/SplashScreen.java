package com.alvitra.instagramVideoSaver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import io.reactivex.observers.DisposableObserver;

import app.network.api.InstagramApiCaller;
import app.util.AppUtils;
import app.util.LanguagePrefs;
import app.util.PrefManager;

import java.util.Locale;

/**
 * Splash activity: applies the saved language, asks appUpdateManager for update info, seeds the ad
 * fields in AppUtils from resources and then remote config, and finally opens MainActivity through
 * openMainScreen, which always finishes this activity.
 */
public class SplashScreen extends AppCompatActivity
{
    public LanguagePrefs appSettings;
    public InstagramApiCaller detailRepository;
    public SplashScreen splashActivity;
    public InterstitialAd interstitialAd;
    public FirebaseRemoteConfig remoteConfig;
    public Context appContext;
    public AppUpdateManager appUpdateManager; //For App Updates

    @Override
    public void onCreate(Bundle savedInstanceState)
    {   super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        splashActivity = this;

        appContext = this;

        appSettings = new LanguagePrefs(this);

        setAppLanguage(appSettings.getLanguage());

        // A null or "no" value selects day mode and "yes" night mode; any other value leaves
        // it untouched. The language is applied again after either call.
        if (appSettings.getNightMode() == null || appSettings.getNightMode().equals("no")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setAppLanguage(appSettings.getLanguage());
        } else if (appSettings.getNightMode().equals("yes")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setAppLanguage(appSettings.getLanguage());
        }

        detailRepository = InstagramApiCaller.getInstance(splashActivity);

        appUpdateManager = AppUpdateManagerFactory.create(this);

        try
        {   // Requests the current update availability.
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // A success result goes to onUpdateInfo. A failure loads the interstitial
            // directly, so the splash still moves on without update info.
            appUpdateInfoTask.addOnSuccessListener(this::onUpdateInfo);

            appUpdateInfoTask.addOnFailureListener(e ->
            {   e.printStackTrace();

                loadInterstitialAd();
            });
        }
        catch (Exception e)
        {   e.printStackTrace();
        }

        // Resource strings act as fallbacks. The fetch listener overwrites these same fields with
        // remote values.
        AppUtils.exitAdUnitId = getString(R.string.exit_ad_admob);
        AppUtils.mainAdUnitId = getString(R.string.main_ad_admob);

        AppUtils.downloadAdUnitId = getString(R.string.down_ok_adm);
        AppUtils.appOpenAdUnitId = getString(R.string.app_open);
        AppUtils.detailAdUnitId = getString(R.string.bet_detail);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build());

        // Loads the in-app defaults from the XML resource
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Ads start enabled. The listener changes this only when taskState.isSuccessful() is true,
        // so it stays true otherwise.
        AppUtils.adsEnabled = true;

        // After config data is successfully fetched, it must be activated
        // before newly fetched values are returned.
        Task<Boolean> fetchedConfigStateTask = remoteConfig.fetchAndActivate();

        OnCompleteListener<Boolean> completeListener = new OnCompleteListener<Boolean>()
        {   @Override
            public void onComplete(Task<Boolean> taskState)
            {   if (taskState.isSuccessful())
                {   boolean updated = taskState.getResult();

                    Log.d("ASD", "Config params updated: " + updated);

                    // A missing "ads" value, or one that is not a true value, disables ads even
                    // though they were enabled above.
                    AppUtils.adsEnabled = remoteConfig.getBoolean("ads");

                    // These overwrite the resource fallbacks set in onCreate with the fetched
                    // values.
                    AppUtils.exitAdUnitId = remoteConfig.getString("exit_ad");

                    AppUtils.mainAdUnitId = remoteConfig.getString("main_ad");

                    AppUtils.downloadAdUnitId = remoteConfig.getString("down_ok");

                    AppUtils.appOpenAdUnitId = remoteConfig.getString("app_open");

                    AppUtils.detailAdUnitId = remoteConfig.getString("bet_detail");
                }
            }
        };

        // The listener runs on the main thread and is dropped together with this activity.
        fetchedConfigStateTask.addOnCompleteListener(this, completeListener);
    }

    @Override
    public void onResume()
    {   super.onResume();

        splashActivity = this;

        // Runs on every resume. Unlike onUpdateInfo, it starts the flow whenever an
        // update is already in progress.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(this::onResumeUpdateInfo);

    }

    public void onUpdateInfo(AppUpdateInfo result)
    {
        // The flow starts only when an update is available and the immediate type is allowed.
        // Request code 101 sends its outcome to onActivityResult, which then loads the ad. In
        // every other case the ad loads now.
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
        {   try
            {   appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, splashActivity, 101);

            } catch (IntentSender.SendIntentException exception) {
                exception.printStackTrace();

                loadInterstitialAd();
            }
        }
        else
        {   loadInterstitialAd();
        }
    }

    public void onResumeUpdateInfo(AppUpdateInfo result)
    {
        if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
        {   try
            {   appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, splashActivity, 101);

            } catch (IntentSender.SendIntentException exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * A fresh ad object is made on each call. onAdLoaded stores the ad in AppUtils before opening
     * the main screen. onAdFailedToLoad opens it without storing anything, so MainActivity may find
     * no ad.
     */
    public void loadInterstitialAd()
    {   interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.main_enter));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener()
        {   @Override
            public void onAdLoaded()
            {   AppUtils.interstitialAd = interstitialAd;

                openMainScreen();
            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {   openMainScreen();
            }

        });
    }

    /**
     * MainActivity is started first. The user detail load is best effort: it needs a network and a
     * repository, and it uses an empty user id when none is stored. Errors are only logged, and
     * finish always runs.
     */
    public void openMainScreen()
    {   startActivity(new Intent(this, MainActivity.class));

        try
        {   AppUtils appUtils = new AppUtils(splashActivity);

            if(appUtils.isNetworkAvailable())
            {   if(detailRepository != null)
                {   String userId = PrefManager.getInstance(splashActivity).prefs.getString("user_id", "");

                    detailRepository.loadFullDetail(detailObserver, userId, "");
                }
            }
            else
            {   AppUtils.showToast(splashActivity, splashActivity.getResources().getString(R.string.no_internet_connection));
            }
        }
        catch (Exception e)
        {   e.printStackTrace();
        }

        finish();
    }

    /**
     * A null language falls back to "en". This changes only this activity's Resources, so only
     * strings read afterwards use it.
     */
    public void setAppLanguage(String language)
    {   if (language == null)
        language = "en";

        Log.d("Support", "" + language);

        Locale locale = new Locale(language);

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        detailObserver.dispose();
    }

    @Override
    public void
    onActivityResult(int requestCode, int resultCode, Intent data)
    {   super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code passed by both update flows. The ad loads whatever resultCode
        // is.
        if (requestCode == 101)
        {   loadInterstitialAd();
        }
    }

    /**
     * On success it stores Fullname, Username and ProfileImageUrl, each with its own apply. If a
     * nested getter fails partway, the values written before it stay in place.
     */
    public DisposableObserver<FullDetailModel> detailObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(FullDetailModel data)
        {   try
            {
                PrefManager prefManager = PrefManager.getInstance(splashActivity);

                prefManager.prefs.edit().putString("Fullname", data.getUser_detail().getUser().getFull_name()).apply();

                prefManager.prefs.edit().putString("Username", data.getUser_detail().getUser().getUsername()).apply();

                String profileImage = data.getUser_detail().getUser().getHdProfileModel().getUrl();

                prefManager.prefs.edit().putString("ProfileImageUrl", profileImage).apply();
            }
            catch (Exception e)
            {   e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable exception)
        {   exception.printStackTrace();
        }

    };

}
