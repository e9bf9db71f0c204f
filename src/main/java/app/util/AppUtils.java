/*
 * Static helpers for time labels, network checks, session reset, dialogs, sharing, reposting and
 * story downloads. handleStoryAction is the entry point for a story file: it records the action
 * and target path in pendingAction and pendingPath, then acts at once if the file exists or queues
 * it through downloadFile. downloadCompleteReceiver reads those same two fields when a download
 * finishes, so a second call before completion changes what the receiver acts on. appContext, set
 * by the constructor, is used by the receiver and by dismissLoading, which casts it to Activity.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.LoginActivity;
import com.alvitra.instagramVideoSaver.activity.SplashScreen;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    /**
     * Written by each AppUtils construction; the completion receiver shares through it and
     * dismissLoading casts it to Activity, so it needs to hold an Activity before a download
     * finishes.
     */
    public static Context appContext;

    public static boolean adsEnabled = true;
    /**
     * Sent as the "ui" field by requestAdDecision; empty until assigned.
     */
    public static String advertisingId = "";

    /**
     * Has both a leading and a trailing slash, the form downloadFile and handleStoryAction expect
     * for their folder argument.
     */
    public static String storyFolderName = "/StorySaver/";
    /**
     * Resolves once, at class load, to Download/StorySaver under primary external storage;
     * createStoryDirectory makes it on demand.
     */
    public static File storyDirectory = new File(Environment.getExternalStorageDirectory() + "/Download/StorySaver");
    public static InterstitialAd interstitialAd;
    public static String privacyPolicyUrl = "file:///android_asset/privacy.html";
    public static boolean dracoInitialized = false;

    public static String detailAdUnitId, appOpenAdUnitId, downloadAdUnitId, mainAdUnitId, exitAdUnitId;
    /**
     * At most one loading dialog is tracked here; showLoading skips creating another while it
     * shows, and dismissLoading closes it.
     */
    public static ProgressDialog loadingDialog = null;

    /**
     * Every new instance replaces the shared static context, so the most recent construction wins.
     */
    public AppUtils(Context ctx) {
        appContext = ctx;
    }

    /**
     * Measures from the given time to now, to the second.
     */
    public static String getTimeAgo(long time, Context context) {
        // Any exception, such as a null context or a failed parse, is printed and the method
        // returns an empty string.
        try {
            String date_format = "dd/MM/yyyy HH:mm:ss";
            String DATE_FORMAT_NOW = "dd/MM/yyyy HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(date_format);
            SimpleDateFormat sdfNow = new SimpleDateFormat(DATE_FORMAT_NOW);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Formatting and parsing back keeps the time of day and drops only the milliseconds.
            String currentDate = sdfNow.format(calendar.getTime());
            Date convertedCurrentDate = sdf.parse(currentDate);
            Date currentTime = new Date();
            // All four units truncate the same millisecond gap: 90 seconds gives diffInSec 90,
            // diffInMin 1, diffInHours 0, diffInDays 0.
            long diffInSec = TimeUnit.MILLISECONDS.toSeconds(currentTime.getTime() - convertedCurrentDate.getTime());
            long diffInMin = TimeUnit.MILLISECONDS.toMinutes(currentTime.getTime() - convertedCurrentDate.getTime());
            long diffInHours = TimeUnit.MILLISECONDS.toHours(currentTime.getTime() - convertedCurrentDate.getTime());
            long diffInDays = TimeUnit.MILLISECONDS.toDays(currentTime.getTime() - convertedCurrentDate.getTime());
            // The first unit under its limit wins, so 90 seconds yields "1" followed directly by
            // the minutes_ago text with no separator added here; a future time gives a negative
            // gap and lands in this seconds branch.
            if (diffInSec < 60) {
                return diffInSec + context.getResources().getString(R.string.second_ago);
            } else if (diffInMin < 60) {
                return diffInMin + context.getResources().getString(R.string.minutes_ago);
            } else if (diffInHours < 24) {
                return diffInHours + context.getResources().getString(R.string.hours_ago);
            } else {
                // From 24 hours on only whole days show: 47 hours gives 1 day.
                return diffInDays + context.getResources().getString(R.string.day_ago);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Instance method that still reads the static appContext; true only for an active network that
     * reports itself connected.
     */
    public  boolean isNetworkAvailable() {
        ConnectivityManager conManager = (ConnectivityManager) AppUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        // A null NetworkInfo, meaning no active network, short-circuits to false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Clears every key in PrefManager's preferences file, login state included, then launches
     * SplashScreen without finishing the caller.
     */
    public static void resetSession(Context context, View view) {
        PrefManager.getInstance(context).prefs.edit().clear().apply();
        context.startActivity(new Intent(context, SplashScreen.class));
    }

    /**
     * Only queues the download, so the file is not there yet on return; downloadCompleteReceiver
     * is registered to act when it finishes. folder is joined to
     * fileName as-is and needs a leading and trailing "/", as in "/StorySaver/" + "a.mp4".
     */
    public static void downloadFile(String url, String folder, Context context, String fileName) {
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // The request may use Wi-Fi or mobile data, shows a notification that stays after
        // completion, and saves to the public Downloads directory at folder + fileName, e.g.
        // Download/StorySaver/a.mp4.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle("" + fileName)
                .setVisibleInDownloadsUi(true)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        folder + fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        // The filter matches any download completion without checking this request's id, so the
        // receiver acts on whatever pendingAction and pendingPath hold when a broadcast arrives.
        context.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        try {
            // KitKat and later scan the target path through MediaScannerConnection with an empty
            // completion callback; older versions broadcast ACTION_MEDIA_MOUNTED for the file URI
            // instead.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(context, new String[]{new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + folder + fileName).getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + folder + fileName))));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Start Story related
    public static void createStoryDirectory() {

        if (!storyDirectory.exists()) {
            storyDirectory.mkdirs();
        }
    }

    // End Story related

    public static void showLogoutDialog(Activity activity) {
        // Yes logs out and opens LoginActivity; No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(activity.getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Login is marked false, and the stored cookie, csrf, session and user id
                        // strings are overwritten with empty values rather than removed; each
                        // write is applied asynchronously.
                        PrefManager.getInstance(activity).saveBoolean("IsInstaLogin", false);
                        PrefManager.getInstance(activity).prefs.edit().putString("Cookies", "").apply();
                        PrefManager.getInstance(activity).prefs.edit().putString("csrf", "").apply();
                        PrefManager.getInstance(activity).prefs.edit().putString("session_id", "").apply();
                        PrefManager.getInstance(activity).prefs.edit().putString("user_id", "").apply();
                        dialog.cancel();
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                    }
                });

        builder.setNegativeButton(activity.getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.setMessage(activity.getResources().getString(R.string.logout_message));
        alertDialog.show();
    }

    public static void rateApp(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * appName is a package name; getLaunchIntentForPackage returns null when that package is not
     * installed or has no launcher activity, and a toast is shown instead.
     */
    public static void openApp(Context context, String appName) {
        PackageManager manager = context.getPackageManager();
        Intent launchIntent = manager.getLaunchIntentForPackage(appName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        } else {
            showToast(context, "App Not Available.");
        }
    }

    public static void shareApp(Context context) {
        final String appPackageName = context.getPackageName();
        // The leading newline puts the store link on its own line after share_app_message.
        String strAppLink = "\nhttps://play.google.com/store/apps/details?id=" + appPackageName;
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message) + strAppLink);
        i.setType("text/plain");
        context.startActivity(Intent.createChooser(i, "Share"));
    }

    public static void shareImage(Context context, String filePath) {
        try {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_txt));
            // Copies the file into MediaStore to get a content URI, adding a gallery entry on
            // every share. A null result makes Uri.parse throw; the catch tells the user.
            String imagePath = MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, "", null);
            Uri imageUri = Uri.parse(imagePath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            Intent chooser = Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_image_via));
            context.startActivity(chooser);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Every failure, not only a missing permission, ends in the permission_req message.
            showToast(context, context.getResources().getString(R.string.permission_req));
        }
    }

    /**
     * The file is offered as video/mp4 with read permission granted to the receiver; only
     * ActivityNotFoundException from starting the chooser is caught.
     */
    public static void shareVideo(Context context, String filePath) {
        // A content URI from the app's FileProvider, which the receiving app may read.
        Uri videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(shareIntent, "Share Video using"));
        } catch (android.content.ActivityNotFoundException ex) {
            showToast(context, context.getResources().getString(R.string.no_app_found));
        }
    }

    /**
     * Sends the file straight to the com.instagram.android package without a chooser; videos go as
     * FileProvider URIs and images as MediaStore copies, as in shareImage.
     */
    public static void repostToInstagram(Context context, String filePath, boolean isVideo) {
        try {
            Intent instaIntent = new Intent();
            instaIntent.setAction(Intent.ACTION_SEND);
            instaIntent.setPackage("com.instagram.android");
            instaIntent.putExtra(Intent.EXTRA_TEXT, "");
            if (isVideo) {
                instaIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath)));
                instaIntent.setType("video/*");
            } else {
                String imagePath = MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, "", null);
                Uri imageUri = Uri.parse(imagePath);
                instaIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                instaIntent.setType("image/*");
            }
            instaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A start failure here means the target package could not take the intent and shows
            // instagram_not_installed; errors while building the URI fall to the outer catch and
            // show permission_req.
            try {
                context.startActivity(instaIntent);
            } catch (Exception e) {
                showToast(context, context.getResources().getString(R.string.instagram_not_installed));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showToast(context, context.getResources().getString(R.string.permission_req));
        }
    }

    public static void requestAdDecision(Context context) {
        // No-op unless dracoInitialized is set; it is false by default, and the callbacks only log.
        if (dracoInitialized) {
            // A JSONException only logs, and the decision is still requested with whichever of
            // package name, publisher id and advertising id were added.
            JSONObject ct = new JSONObject();
            try {
                ct.put("ap", context.getPackageName());
                ct.put("pp", context.getString(R.string.pub_id));
                ct.put("ui", AppUtils.advertisingId);
            } catch (JSONException e) {
                Log.e("WhiteOps", "Could not add ct");
            }
            app.telemetry.Draco.AdsDecision.decide(ct, new app.telemetry.DecisionCallback() {
                @Override
                public void onStart(JSONObject data) {
                    Log.d("WhiteOps Ads", "onDecisionStart");
                }

                @Override
                public void onSuccess(JSONObject results) {
                    Log.d("WhiteOps Ads", "onDecisionEnd");
                }

                @Override
                public void onError(app.telemetry.DracoResult error, JSONObject data) {
                    Log.e("WhiteOps Ads", "onDecisionError: " + error.message);
                }
            });
        }
    }

    /**
     * Dispatches on pendingAction once a download finishes: "Share" and "Repost" act on
     * pendingPath, taking the video path when it contains ".mp4", and any other action shows the
     * rate dialog. For example, pendingAction "Repost" with pendingPath ending in a.jpg calls
     * repostToInstagram with isVideo false.
     */
    public static BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The loading dialog is closed first, whatever action follows.
            dismissLoading();
            // Rescans now that the file is written, so it shows in media listings.
            MediaScannerConnection.scanFile(context, new String[]{pendingPath}, null, null);
            if (pendingAction.equals("Share")) {
                if (pendingPath.contains(".mp4")) {
                    // Sharing and reposting start from appContext, while the rate dialog uses the
                    // context passed to onReceive.
                    shareVideo(appContext, pendingPath);
                } else {
                    shareImage(appContext, pendingPath);
                }
            } else if (pendingAction.equals("Repost")) {
                if (pendingPath.contains(".mp4")) {
                    repostToInstagram(appContext, pendingPath, true);
                } else {
                    repostToInstagram(appContext, pendingPath, false);
                }
            } else {
                try {
                    showRateDialog(context);
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The context must be an Activity, since it is cast without a check; a null or finishing one
     * returns without showing anything.
     */
    public static void showRateDialog(Context context) {
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.down_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        // The dialog is built before the button listeners so both can hold it: rate goes to
        // RateClickListener and buttonOk only dismisses.
        final AlertDialog dialog = builder.create();
        dialogView.findViewById(R.id.rate).setOnClickListener(new RateClickListener(context, dialog));
        dialogView.findViewById(R.id.buttonOk).setOnClickListener(new DialogDismissListener(dialog));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Not cancelable, so back presses and outside touches leave it open and only the two
        // buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Short toast centred on screen with zero offsets.
     */
    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Action and absolute target path of the latest handleStoryAction call; each call overwrites
     * both, and downloadCompleteReceiver reads them when a download finishes.
     */
    public static String pendingAction = "";
    public static String pendingPath = "";

    public static Dialog activeDialog = null;

    public static void handleStoryAction(String url, String folderName, Context context, String imgName, String action) {
        pendingAction = action;
        // Same location downloadFile writes to: folderName "/StorySaver/" and imgName "a.mp4" give
        // <external storage>/Download/StorySaver/a.mp4, since File collapses the doubled slash.
        // Both fields are set even when the file already exists and nothing is downloaded.
        pendingPath = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + folderName + imgName).getAbsolutePath();
        if (action.equals("Share")) {
            // Acts at once when the file exists; otherwise it starts the download, and the
            // completion receiver shares the file once it finishes.
            if (new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + folderName + imgName).exists()) {
                // The media type follows the name: any imgName containing ".mp4" is handled as
                // video, everything else as an image.
                if (imgName.contains(".mp4")) {
                    shareVideo(context, pendingPath);
                } else {
                    shareImage(context, pendingPath);
                }
            } else {
                showToast(context, context.getResources().getString(R.string.download_started));
                downloadFile(url, folderName, context, imgName);
            }
        } else if (action.equals("Repost")) {
            // Same exists-or-download split as Share, ending in a repost instead.
            if (new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + folderName + imgName).exists()) {
                if (imgName.contains(".mp4")) {
                    repostToInstagram(context, pendingPath, true);
                } else {
                    repostToInstagram(context, pendingPath, false);
                }
            } else {
                showToast(context, context.getResources().getString(R.string.download_started));
                downloadFile(url, folderName, context, imgName);
            }
        } else {
            // Plain download: finishing shows the rate dialog, and an existing file is never
            // fetched again.
            if (!new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + folderName + imgName).exists()) {
                showToast(context, context.getResources().getString(R.string.download_started));
                downloadFile(url, folderName, context, imgName);
            } else {
                showToast(context, context.getResources().getString(R.string.already_downloader));
            }
        }

    }

    /**
     * A null context does nothing, and while a tracked dialog is showing no second one is created.
     */
    public static void showLoading(Context context) {
        if (context != null) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    return;
                }
                // ProgressDialog.show displays the dialog at once; the transparent background and
                // progress_loading layout are applied afterwards.
                loadingDialog = ProgressDialog.show(context, null, null);
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.setContentView(R.layout.progress_loading);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks appContext rather than the context that showed the dialog; when that activity is
     * finishing, the dialog is left open.
     */
    public static void dismissLoading() {
        Activity activity = (Activity) appContext;
        if (activity != null && !activity.isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
