package com.alvitra.instagramVideoSaver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;

import d.b.k.h_2;
import d.z.z;

import app.network.api.InstagramApiCaller;
import app.util.AppUtils;
import app.util.LanguagePrefs;
import app.util.PrefManager;
import e.d.b.b.a.f_2;
import e.d.b.b.a.n;
import e.d.b.b.c.m.g.a0;
import e.d.b.b.j.f0;
import e.d.b.b.j.h0;
import e.d.b.b.j.v;
import e.d.b.d.a.a.g_2;
import e.d.b.d.a.a.r;
import e.d.b.d.a.h.d_2;
import e.d.b.d.a.h.o;
import e.d.d.y.j_2;
import e.d.d.y.p;
import e.d.d.y.q.k_2;
import e.d.d.y.q.l;
import e.d.d.y.q.m;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Splash activity: applies the saved language, asks appUpdateManager for update info, seeds the ad
 * fields in AppUtils from resources and then remote config, and finally opens MainActivity through
 * openMainScreen, which always finishes this activity.
 */
public class SplashScreen extends h_2
{
    public LanguagePrefs appSettings;
    public InstagramApiCaller detailRepository;
    public SplashScreen splashActivity;
    public n interstitialAd;
    public j_2 remoteConfig;
    public Context appContext;
    public e.d.b.d.a.a.b appUpdateManager; //For App Updates

    @Override
    public void onCreate(Bundle savedInstanceState)
    {   super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        splashActivity = this;

        appContext = this;

        appSettings = new LanguagePrefs(this);

        setAppLanguage(appSettings.getEnglishLanguage());

        // A null or "no" value passes 1 to d.b.k.j_2.p and "yes" passes 2; any other value leaves
        // it untouched. The language is applied again after either call.
        if (appSettings.getNorwegianLanguage() == null || appSettings.getNorwegianLanguage().equals("no")) {
            d.b.k.j_2.p(1);
            setAppLanguage(appSettings.getEnglishLanguage());
        } else if (appSettings.getNorwegianLanguage().equals("yes")) {
            d.b.k.j_2.p(2);
            setAppLanguage(appSettings.getEnglishLanguage());
        }

        detailRepository = InstagramApiCaller.getInstance(splashActivity);

        // Creates the shared update component once per process
        Context updateContext = appContext;
        r updateComponent;
        // Locking on the class makes only one thread build the shared component, and e_2.a_5
        // caches it for the rest of the process. The application context is preferred so the
        // cached component does not keep this activity alive; the activity is used only when
        // getApplicationContext returns null.
        synchronized (e.d.b.c.d0.e_2.class)
        {   if (e.d.b.c.d0.e_2.a_5 == null)
            {   Context applicationContext = updateContext.getApplicationContext();
                Context context = applicationContext != null ? applicationContext : updateContext;
                g_2 updateModule = new g_2(context);
                e.d.b.c.d0.e_2.q(updateModule, g_2.class);
                e.d.b.c.d0.e_2.a_5 = new r(updateModule);
            }
            updateComponent = e.d.b.c.d0.e_2.a_5;
        }
        appUpdateManager = updateComponent.f.a();

        try
        {   // Requests the current update availability.
            o<e.d.b.d.a.a.a> appUpdateInfoTask = appUpdateManager.a();

            // A success result goes to onFlexibleUpdateResult. A failure loads the interstitial
            // directly, so the splash still moves on without update info.
            appUpdateInfoTask.c(d_2.a, this::onFlexibleUpdateResult);

            appUpdateInfoTask.b(d_2.a, e ->
            {   e.printStackTrace();

                loadInterstitialAd();
            });
        }
        catch (Exception e)
        {   e.printStackTrace();
        }

        // Resource strings act as fallbacks. The fetch listener overwrites these same fields with
        // remote values. The field names do not match the keys: share_url holds the exit ad value.
        AppUtils.share_url = getString(R.string.exit_ad_admob);
        AppUtils.download_file = getString(R.string.main_ad_admob);

        AppUtils.user_id = getString(R.string.down_ok_adm);
        AppUtils.username = getString(R.string.app_open);
        AppUtils.media_url = getString(R.string.bet_detail);

        // Obtains the default remote config instance
        e.d.d.g_2 firebaseApp = e.d.d.g_2.b();
        firebaseApp.a();
        p configComponent = firebaseApp.d_5.a(p.class);
        j_2 config;
        synchronized (configComponent)
        {   e.d.d.y.q.j_2 fetchedCache = configComponent.b("firebase", "fetch");
            e.d.d.y.q.j_2 activatedCache = configComponent.b("firebase", "activate");
            e.d.d.y.q.j_2 defaultsCache = configComponent.b("firebase", "defaults");
            // The settings file name is "frc_" + h + "_firebase_settings". Line 232 reads the
            // minimum fetch interval from this file.
            SharedPreferences sharedPreferences = configComponent.b.getSharedPreferences(String.format("%s_%s_%s_%s",
                    "frc", configComponent.h, "firebase", "settings"), 0);
            e.d.d.y.q.n configMetadata = new e.d.d.y.q.n(sharedPreferences);
            m parameterHandler = new m(configComponent.c, activatedCache, defaultsCache);
            e.d.d.g_2 componentApp = configComponent.d_5;
            e.d.d.t.b<e.d.d.k.a.a> analyticsProvider = configComponent.g;
            componentApp.a();
            // Personalization is wired only for the app named "[DEFAULT]". The listener list is
            // shared, so it is changed under its own lock.
            e.d.d.y.q.p personalization = componentApp.b.equals("[DEFAULT]") ? new e.d.d.y.q.p(analyticsProvider) : null;
            if (personalization != null)
            {   e.d.b.b.c.q.b<String, k_2> personalizationListener = (key, container) -> personalization.a(key, container);
                synchronized (parameterHandler.a)
                {   parameterHandler.a.add(personalizationListener);
                }
            }
            config = configComponent.a(configComponent.d_5, "firebase", configComponent.e_3, configComponent.f,
                    configComponent.c, fetchedCache, activatedCache, defaultsCache,
                    configComponent.d("firebase", fetchedCache, configMetadata), parameterHandler, configMetadata);
        }
        remoteConfig = config;

        e.d.d.y.o.b settingsBuilder = new e.d.d.y.o.b();
        settingsBuilder.b = 3600L;
        e.d.d.y.o configSettings = new e.d.d.y.o(settingsBuilder, null);
        j_2 settingsTarget = remoteConfig;
        z.e(settingsTarget.c, () -> settingsTarget.f(configSettings));

        // Loads the in-app defaults from the XML resource
        j_2 defaultsTarget = remoteConfig;
        Context configContext = defaultsTarget.a;
        HashMap<String, String> defaults = new HashMap<>();
        try
        {   Resources configResources = configContext.getResources();
            if (configResources == null)
            {   Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            }
            else
            {   XmlResourceParser xml = configResources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Each entry element adds one pair, built from its key and value text. An entry
                // missing either one is logged and skipped. A repeated key keeps the later value.
                // After a parse error, the pairs collected so far are still applied.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next())
                {   if (eventType == XmlPullParser.START_TAG)
                    {   tagName = xml.getName();
                    }
                    else if (eventType == XmlPullParser.END_TAG)
                    {   if (xml.getName().equals("entry"))
                        {   if (key != null && value != null)
                            {   defaults.put(key, value);
                            }
                            else
                            {   Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Resetting after every entry keeps one entry's key or value from
                            // leaking into the next.
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on any end tag means whitespace text between tags is
                        // never taken as a key or value.
                        tagName = null;
                    }
                    else if (eventType == XmlPullParser.TEXT && tagName != null)
                    {   if (tagName.equals("key"))
                        {   key = xml.getText();
                        }
                        else if (tagName.equals("value"))
                        {   value = xml.getText();
                        }
                        else
                        {   Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        }
        catch (XmlPullParserException | IOException e)
        {   Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // If the JSON conversion fails, the container stays null and no in-app defaults are set.
        k_2 defaultsContainer = null;
        try
        {   k_2.b containerBuilder = k_2.b();
            containerBuilder.a = new JSONObject(defaults);
            defaultsContainer = new k_2(containerBuilder.a, containerBuilder.b, containerBuilder.c, containerBuilder.d);
        }
        catch (JSONException e)
        {   Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            z.z(null);
        }
        if (defaultsContainer != null)
        {   defaultsTarget.f.f(defaultsContainer).l(j_2::g);
        }

        // Ads start enabled. The listener changes this only when taskState.k() is true, so it
        // stays true otherwise.
        AppUtils.adsEnabled = true;

        j_2 fetchTarget = remoteConfig;

        l fetchGetter = fetchTarget.g;

        // Falls back to l.j when no interval has been stored.
        long minimumFetchInterval = fetchGetter.h.a.getLong("minimum_fetch_interval_in_seconds", l.j);

        // After config data is successfully fetched, it must be activated
        // before newly fetched values are returned.
        e.d.b.b.j.h_2 fetchedConfigStateTask = fetchGetter.f.b()
                .g(fetchGetter.c, task -> fetchGetter.d(minimumFetchInterval, task))
                .l(j_2::d)
                .m(fetchTarget.c, fetched -> fetchTarget.e((Void) fetched));

        e.d.b.b.j.c_2 completeListener = new e.d.b.b.j.c_2<Boolean>()
        {   @Override
            public void a(e.d.b.b.j.h_2<Boolean> taskState)
            {   if (taskState.k())
                {   boolean updated = taskState.i();

                    Log.d("ASD", "Config params updated: " + updated);

                    m configFetchHandler = remoteConfig.h;

                    // The activated "ads" value is checked first: a match on m.e_3 gives true and
                    // a match on m.f gives false. Anything else falls back to the defaults value.
                    // If that is also missing or matches neither pattern, ads end up disabled,
                    // even though line 226 set them enabled.
                    String remoteConfigEnabledValue = m.c(configFetchHandler.c, "ads");

                    if (remoteConfigEnabledValue != null && m.e_3.matcher(remoteConfigEnabledValue).matches())
                    {   configFetchHandler.a("ads", m.b(configFetchHandler.c));

                        AppUtils.adsEnabled = true;
                    }
                    else if (remoteConfigEnabledValue != null && m.f.matcher(remoteConfigEnabledValue).matches())
                    {   configFetchHandler.a("ads", m.b(configFetchHandler.c));

                        AppUtils.adsEnabled = false;
                    }
                    else
                    {   String defaultConfigEnabledValue = m.c(configFetchHandler.d, "ads");

                        if (defaultConfigEnabledValue != null)
                        {
                            if (m.e_3.matcher(defaultConfigEnabledValue).matches())
                            {
                                AppUtils.adsEnabled = true;
                            }
                            else if (m.f.matcher(defaultConfigEnabledValue).matches())
                            {   AppUtils.adsEnabled = false;
                            }
                            else
                            {   m.e("ads", "Boolean");

                                AppUtils.adsEnabled = false;
                            }
                        }
                        else
                        {   m.e("ads", "Boolean");

                            AppUtils.adsEnabled = false;
                        }
                    }

                    // These overwrite the resource fallbacks set in onCreate with the fetched
                    // values.
                    AppUtils.share_url = remoteConfig.b("exit_ad");

                    AppUtils.download_file = remoteConfig.b("main_ad");

                    AppUtils.user_id = remoteConfig.b("down_ok");

                    AppUtils.username = remoteConfig.b("app_open");

                    AppUtils.media_url = remoteConfig.b("bet_detail");
                }
            }
        };

        // Registers the completion listener bound to this activity's lifecycle
        f0 fetchTaskImpl = (f0) fetchedConfigStateTask;
        // The listener runs on the main executor. It is also tied to a lifecycle fragment under
        // "TaskOnStopCallback", so it is dropped together with this activity.
        Executor mainExecutor = e.d.b.b.j.j_2.a;
        h0.a(mainExecutor);
        v listenerEntry = new v<>(mainExecutor, completeListener);
        fetchTaskImpl.b.b(listenerEntry);
        e.d.b.b.c.n.p.l(this, "Activity must not be null");
        WeakReference<a0> reference = a0.h0.get(this);
        a0 lifecycleFragment;
        // A weak reference cached per activity is reused while its fragment is still alive.
        if (reference == null || (lifecycleFragment = reference.get()) == null)
        {   try
            {   lifecycleFragment = (a0) n().b("SupportLifecycleFragmentImpl");
            }
            catch (ClassCastException e)
            {   throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
            }
            // A new fragment is added when none has the tag, or when the found one has u_2 set.
            // Another fragment type under this tag throws IllegalStateException above.
            if (lifecycleFragment == null || lifecycleFragment.u_2)
            {   lifecycleFragment = new a0();
                d.n.a.k_2 fragmentManager = (d.n.a.k_2) n();
                d.n.a.r transaction = new d.n.a.a(fragmentManager);
                transaction.e(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.c();
            }
            // The cache holds only a weak reference, so it does not keep the fragment alive.
            a0.h0.put(this, new WeakReference<>(lifecycleFragment));
        }
        f0.a stopCallback = lifecycleFragment.n("TaskOnStopCallback", f0.a.class);
        if (stopCallback == null)
        {   stopCallback = new f0.a(lifecycleFragment);
        }
        synchronized (stopCallback.k)
        {   stopCallback.k.add(new WeakReference(listenerEntry));
        }
        fetchTaskImpl.q();
    }

    @Override
    public void onResume()
    {   super.onResume();

        splashActivity = this;

        // Runs on every resume. Unlike onFlexibleUpdateResult, it starts the flow whenever c
        // equals 3.
        appUpdateManager
                .a()
                .c(d_2.a, this::onImmediateUpdateResult);

    }

    public void onFlexibleUpdateResult(e.d.b.d.a.a.a result)
    {   e.d.b.d.a.a.p updateInfo = (e.d.b.d.a.a.p) result;

        // The flow starts only when c equals 2 and result.c(1) holds. Request code 101 sends its
        // outcome to onActivityResult, which then loads the ad. In every other case the ad loads
        // now.
        if (updateInfo.c == 2 && result.c(1))
        {   try
            {   appUpdateManager.b(result, 1, splashActivity, 101);

            } catch (IntentSender.SendIntentException exception) {
                exception.printStackTrace();
            }
        }
        else
        {   loadInterstitialAd();
        }
    }

    public void onImmediateUpdateResult(e.d.b.d.a.a.a result)
    {   e.d.b.d.a.a.p updateInfo = (e.d.b.d.a.a.p) result;

        if (updateInfo.c == 3)
        {   try
            {   appUpdateManager.b(result, 1, splashActivity, 101);

            } catch (IntentSender.SendIntentException exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * A fresh ad object is made on each call. Callback g stores the ad in AppUtils before opening
     * the main screen. Callback d opens it without storing anything, so MainActivity may find no
     * ad.
     */
    public void loadInterstitialAd()
    {   interstitialAd = new n(this);

        interstitialAd.d(getString(R.string.main_enter));

        f_2 adRequest = new f_2(new f_2.a());

        interstitialAd.b(adRequest);

        interstitialAd.c(new e.d.b.b.a.c_2()
        {   @Override
            public void g()
            {   AppUtils.interstitialAd = interstitialAd;

                openMainScreen();
            }


            @Override
            public void d(e.d.b.b.a.o p1)
            {   openMainScreen();
            }

            @Override
            public void b()
            {
            }

            @Override
            public void v()
            {
            }

            @Override
            public void h()
            {
            }

            @Override
            public void f()
            {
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
    public void setAppLanguage(String languages)
    {   if (languages == null)
        languages = "en";

        Log.d("Support", "" + languages);

        Locale locale = new Locale(languages);

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        g.a.m.a.b.e(detailObserver.j);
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
    public g.a.n.a<FullDetailModel> detailObserver = new g.a.n.a<FullDetailModel>() {
        @Override
        public void a() {
        }

        @Override
        public void g(FullDetailModel bean)
        {   try
            {   FullDetailModel data = bean;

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
        public void c(Throwable exception)
        {   exception.printStackTrace();
        }

    };

}
