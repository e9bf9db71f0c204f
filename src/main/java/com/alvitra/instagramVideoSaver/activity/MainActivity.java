/*
 * Runs the main screen: a ViewPager2 of tabs tied to bottom navigation, a side drawer filled from
 * preferences written at login, and an exit sheet that can carry a native ad. onCreate applies the
 * saved night mode and language, then sets drawer texts and attaches a listener class to each
 * drawer item; the night mode switch gets its listener only after its saved state is applied.
 * onStart requests a native ad while ads are enabled and nativeAd is null, and onBackPressed
 * embeds nativeAd in the exit sheet whenever it is non-null. Logged-in users start on the second
 * tab.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.alvitra.instagramVideoSaver.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.MainTabsAdapter;
import app.databinding.MainBaseBinding;
import app.listeners.GalleryClickListener;
import app.listeners.FavoriteClickListener;
import app.listeners.MainNativeAdListener;
import app.listeners.MainDrawerOpenListener;
import app.listeners.MainLogoutListener;
import app.listeners.MainFollowingListener;
import app.listeners.MainHelpListener;
import app.listeners.MainInstagramListener;
import app.listeners.MainNavClickListener;
import app.listeners.MainNavigationListener;
import app.listeners.MainNightModeListener;
import app.listeners.MainPageChangeListener;
import app.listeners.MainPrivacyListener;
import app.listeners.MainSettingsListener;
import app.listeners.MultiAccountClickListener;
import app.listeners.SearchUserClickListener;
import app.network.api.InstagramApiCaller;
import app.util.AppUtils;
import app.util.LanguagePrefs;
import app.util.PrefManager;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    public MainBaseBinding binding;
    /**
     * Self reference set in onCreate, passed to the listeners and used as context.
     */
    public MainActivity activity;
    public LanguagePrefs localePrefs;
    public MenuItem menuItem;
    /**
     * Native ad for the exit sheet; onStart loads one only while this is null, and onBackPressed
     * leaves the ad area untouched when it is null.
     */
    public UnifiedNativeAd nativeAd;
    public PrefManager prefs;
    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens a bottom sheet whose exit button calls exitApp
        // and whose cancel button only dismisses it.
        final BottomSheetDialog dialog = new BottomSheetDialog(this, 0);
        View sheetView = getLayoutInflater().inflate(R.layout.exit_bottom_sheet, null);
        if(nativeAd != null){
            AppUtils.requestAdDecision(this);

            FrameLayout frameLayout =
                    sheetView.findViewById(R.id.fl_adplaceholder);
            final UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            populateUnifiedNativeAdView(nativeAd, adView);
            // The placeholder is emptied before adding, so it holds just this one ad view.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
        sheetView.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitApp(activity);
            }
        });
        sheetView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(sheetView);
        dialog.show();
    }
    /**
     * Each asset view is registered with the ad view, then filled. A missing body or call to
     * action turns INVISIBLE and keeps its space in the layout, while a missing icon turns GONE
     * and frees it. setNativeAd comes last, after every asset is registered and filled.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // An interstitial already loaded and held in AppUtils is shown as soon as this screen is
        // created; if none is loaded nothing is shown.
        if (AppUtils.interstitialAd != null && AppUtils.interstitialAd.isLoaded()) {
            AppUtils.interstitialAd.show();
        }
        activity = this;
        localePrefs = new LanguagePrefs(this);
        InstagramApiCaller.getInstance(activity);
        prefs = PrefManager.getInstance(activity);
        // The ads SDK is initialized with an empty completion callback; nothing here waits for it
        // before onStart requests an ad.
        MobileAds.initialize(activity,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // A null or "no" value leaves the switch off and "yes" turns it on; any other value leaves
        // it as the layout set it. The switch has no listener yet, so this does not trigger
        // MainNightModeListener.
        if(localePrefs.getNightMode() == null || localePrefs.getNightMode().equals("no")){
            binding.drawer.nightModeSwitch.setChecked(false);
        }else if(localePrefs.getNightMode().equals("yes")){
            binding.drawer.nightModeSwitch.setChecked(true);
        }
        // The language defaults to "en". Updating the resource configuration here, before the
        // setText calls below, makes those drawer labels resolve in the chosen language.
        String language = localePrefs.getLanguage();
        if(language == null) {
            language = "en";
        }
        Locale locale = new Locale(language);
        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        binding.toolbar.menuButton.setImageResource(R.drawable.ic_menu);
        binding.toolbar.menuButton.setOnClickListener(new MainDrawerOpenListener(MainActivity.this));
        // Profile fields come from preferences stored by the login screen; without a login they
        // are empty strings and Glide gets an empty URL. Any exception is printed and the rest of
        // setup continues.
        try {
            binding.drawer.fullNameText.setText(prefs.prefs.getString("Fullname", ""));
            binding.drawer.userNameText.setText(prefs.prefs.getString("Username", ""));
            Glide.with(activity).load(prefs.prefs.getString("ProfileImageUrl", "")).into(binding.drawer.profileImage);
            binding.toolbar.searchButton.setVisibility(View.VISIBLE);
            binding.toolbar.searchButton.setImageResource(R.drawable.ic_search);
            binding.toolbar.searchButton.setOnClickListener(new SearchUserClickListener(activity));
                        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.drawer.homeItem.setOnClickListener(new MainNavClickListener(activity));
        binding.drawer.switchAccountText.setOnClickListener(new MultiAccountClickListener(activity));
        binding.drawer.galleryItem.setOnClickListener(new GalleryClickListener(activity));
        binding.drawer.favoriteItem.setOnClickListener(new FavoriteClickListener(activity));
        binding.drawer.followingItem.setOnClickListener(new MainFollowingListener(activity));
        binding.drawer.instagramItem.setOnClickListener(new MainInstagramListener(activity));
        binding.drawer.nightModeSwitch.setOnCheckedChangeListener(new MainNightModeListener(activity));
        binding.drawer.privacyItem.setOnClickListener(new MainPrivacyListener(activity));
        binding.drawer.settingsItem.setOnClickListener(new MainSettingsListener(activity));
        binding.drawer.helpItem.setOnClickListener(new MainHelpListener(activity));
        binding.drawer.logoutItem.setOnClickListener(new MainLogoutListener(activity));
        // The version label is the localized title with a fixed number appended.
        binding.drawer.versionText.setText(activity.getResources().getString(R.string.version_title)+" 1.30");
                // Drawer labels are set in code so they pick up the locale applied above.
                setText(binding.drawer.homeText,R.string.home_title);
                setText(binding.drawer.followingText,R.string.following);
                setText(binding.drawer.galleryText,R.string.gallery_title);
                setText(binding.drawer.favoriteText,R.string.favorite_title);
                setText(binding.drawer.downloadFromLinkText,R.string.download_from_link);
                setText(binding.drawer.nightModeText,R.string.night_mode);
                setText(binding.drawer.otherOptionsText,R.string.other_options);
                setText(binding.drawer.settingsText,R.string.setings_title);
                setText(binding.drawer.helpText,R.string.help_title);
                setText(binding.drawer.logoutText,R.string.logout);
                setText(binding.drawer.switchAccountText,R.string.switch_account);
        // The logout item is shown only to a logged-in user.
        if(!PrefManager.getInstance(activity).prefs.getBoolean("IsInstaLogin",false)){
            binding.drawer.logoutItem.setVisibility(View.GONE);
        }
        ViewPager2 viewPager = binding.viewPager;
        MainTabsAdapter mainTabsAdapter = new MainTabsAdapter(MainActivity.this);
        viewPager.setAdapter(mainTabsAdapter);
        // A logged-in user opens on tab index 1 with the matching bottom navigation item checked;
        // others stay on the first page.
        if(PrefManager.getInstance(this).prefs.getBoolean("IsInstaLogin",false)){
            viewPager.setCurrentItem(1);
            binding.bottomNavigation.getMenu().getItem(1).setChecked(true);
        }
        viewPager.registerOnPageChangeCallback(new MainPageChangeListener(activity));
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new MainNavigationListener(activity,viewPager));
    }

    /**
     * Looks the string up through the activity's resources at call time, so it reflects the
     * configuration updated in onCreate.
     */
    private void setText(TextView view,int stringId){
        view.setText(activity.getResources().getString((stringId)));
    }
    @Override
    public void onStart() {
        super.onStart();
        // A native ad is requested only when ads are enabled and none is held yet.
        // MainNativeAdListener receives the result.
        if(AppUtils.adsEnabled) {
            // A loader is built on each start with the exit ad unit id even when an ad is already
            // held; it is used only when nativeAd is null.
            AdLoader.Builder builder = new AdLoader.Builder(activity, AppUtils.exitAdUnitId);
            builder.forUnifiedNativeAd(new MainNativeAdListener(activity));
            AdLoader adLoader = builder.build();
            if (nativeAd == null) {
                adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
            }
        }
    }
    /**
     * Hands the back press to the given activity's OnBackPressedDispatcher; called from the exit
     * button in the sheet.
     */
    public static void exitApp(final MainActivity mainActivity) {
        mainActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
