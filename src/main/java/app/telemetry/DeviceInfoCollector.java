/*
 * Builds a device, app and environment fingerprint and hands each reading to ResultBuckets.record
 * as a key, a value and a success flag. In this file the flag is 1 beside a collected value and 0
 * beside a PermissionState name such as error, unknown or no_permission. reportAll is the driver:
 * it starts the orientation sensor, takes a battery snapshot into batteryStatus, runs a long run
 * of inline checks and then calls the other report methods one after another. Most steps are
 * skipped when shouldDisable returns true, and a few methods return early when load returns true
 * and pass their result to store instead of record. Failures along the way add stack traces to
 * callStack, which reportAll serializes and clears near its end. Draco.sendDecision runs only when
 * the shared counter drops to zero after that.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.util.DisplayMetrics;

import app.support.FeatureChecker;
import app.telemetry.buffer.Codec;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and is never instantiated. Names used here without qualification, such
 * as apiLevel, shouldDisable, load, store, counter, callStack, orientationSensor and the manager
 * getters, are not declared in this class and resolve through DeviceInfo.
 */
public final class DeviceInfoCollector extends DeviceInfo {
  /**
   * One shared Runtime, used for availableProcessors in reportAll and for the process launches in
   * reportCpuInfo and commandHasOutput.
   */
  public static final Runtime runtime = Runtime.getRuntime();
  /**
   * The sticky ACTION_BATTERY_CHANGED intent that reportAll captures. It stays null until
   * reportAll runs, and isBatteryPresent and every battery report read it, so those reports record
   * unknown if they are called before reportAll has set it.
   */
  public static Intent batteryStatus;


  /**
   * Throwing here stops reflection or subclasses from building an instance, because every member
   * is static.
   */
  public DeviceInfoCollector() {
    throw new AssertionError();
  }

  public static void reportServiceBound() {
    if (shouldDisable("")) return;
    // Records 1 when Draco.application has been set and 0 when it has not. The success flag is 1
    // in both cases, so a 0 here is a real reading and not a failure.
    ResultBuckets.record("", Draco.application != null ? 1 : 0, 1);
  }

  public static void reportUsbState() {
    if (shouldDisable("")) return;

    // registerReceiver with a null receiver registers nothing. It returns the last sticky intent
    // for the action, or null if none has been broadcast, so this is a one-shot read of the
    // current USB state.
    Intent i = Draco.appContext.registerReceiver(null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
    int success;
    Object result;
    if (i != null) {
      Bundle bundle = i.getExtras();
      if (bundle != null) {
        // A missing "connected" extra reads as false, which is recorded as a successful reading.
        result = bundle.getBoolean("connected");
        success = 1;
      } else {
        // Two failure cases are kept apart: a sticky intent without extras records unknown, and no
        // sticky intent at all records error.
        result = PermissionState.unknown.name();
        success = 0;
      }
    } else {
      result = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", result, success);
  }

  public static void reportBootCount() {
    if (shouldDisable("")) return;
    int bootCount = -1;
    Object value;
    int success;
    // Settings.Global.BOOT_COUNT exists from API 24 (N). Below that the result is unknown. At or
    // above it, the -1 default marks a missing setting and is recorded as error, not as a count.
    if (apiLevel >= Build.VERSION_CODES.N) {
      bootCount = Settings.Global.getInt(Draco.appContext.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
      if (bootCount != -1) {
        value = bootCount;
        success = 1;
      } else {
        value = PermissionState.error.name();
        success = 0;
      }
    } else {
      value = PermissionState.unknown.name();
      success = 0;
    }
    ResultBuckets.record("", value, success);
  }

  public static void reportVpnActive() {
    if (shouldDisable("")) return;
    final ConnectivityManager connectivityManager = (ConnectivityManager) Draco.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

    Integer result = null;
    // Nothing at all is recorded for this key when ACCESS_NETWORK_STATE is not granted.
    if (Draco.hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
      // Each API range uses a different method. From M only the active network is checked and the
      // result is 1 or 0. On Lollipop up to M every network is scanned, and a VPN anywhere records
      // 2 rather than 1, which tells the two paths apart. Below Lollipop the result is unknown.
      if (apiLevel >= Build.VERSION_CODES.M) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        result = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 1 : 0;

      } else if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
        for (Network network : connectivityManager.getAllNetworks()) {
          NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
          if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            result = 2;
            break;
          }
        }
        if (result == null) result = 0;
      } else {
        ResultBuckets.record("", PermissionState.unknown.name(), 0);
        return;
      }
      ResultBuckets.record("", result, 1);
    }
  }

  public static void reportResolvedPackages() {
    if (shouldDisable("")) return;
    // When load returns true the method stops before collecting anything. Its result goes through
    // store with true rather than through ResultBuckets.record.
    if (load("")) return;

    final JSONObject fingerprint = new JSONObject();
    final String packageName = Draco.appContext.getPackageName();
    boolean launcherPresent = false;
    // getLauncherActivities supplies the launcher entries that are tested for this app's own
    // package name. The same list feeds reportThirdPartyApps and the package-name fallback in
    // reportAll.
    final List<ResolveInfo> resolveInfoList = getLauncherActivities();

    for (ResolveInfo r : resolveInfoList) {
      // Matching stops at the first entry whose package equals this app's, so duplicates do not
      // change the boolean.
      if (r.activityInfo.packageName.equals(packageName)) {
        launcherPresent = true;
        break;
      }
    }
    try {
      fingerprint.put("", launcherPresent);
      // The second value is the size of the whole launcher list, not only this app's entries.
      fingerprint.put("", resolveInfoList.size());
      store("", fingerprint, true);
    } catch (JSONException e) {
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  /**
   * For each of eleven system broadcast actions, lists which of this app's manifest receivers
   * resolve for that action and stores the mapping as one JSON object.
   */
  @SuppressLint("NewApi")
  public static void reportBroadcastReceivers() {
    if (shouldDisable("")) return;
    if (load("")) return;
    if (getPackageManager() != null) {
      final List<String> elements = new ArrayList<>();
      final JSONObject result = new JSONObject();
      final String[] actions = {
        Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT, Intent.ACTION_BOOT_COMPLETED,
        BluetoothAdapter.ACTION_STATE_CHANGED, ConnectivityManager.CONNECTIVITY_ACTION, Intent.ACTION_PACKAGE_REPLACED, Intent.ACTION_PACKAGE_RESTARTED,
        Intent.ACTION_NEW_OUTGOING_CALL, Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED};

      try {
        // GET_RECEIVERS fills packageInfo.receivers with the receivers declared in this app's
        // manifest. Their class names become the filter for the system-wide query below.
        final PackageInfo packageInfo = getPackageManager().getPackageInfo(Draco.appContext.getPackageName(), PackageManager.GET_RECEIVERS);
        if (packageInfo.receivers != null) {
          for (ActivityInfo activityInfo : packageInfo.receivers) elements.add(activityInfo.name);

          for (String action : actions) {
            final Intent broadcastIntent = new Intent(action);
            final List<ResolveInfo> resolveInfos;

            // queryBroadcastReceivers returns matching receivers from every installed package.
            // Only entries whose class name appears in this app's own receiver list are kept, and
            // the match is on class name alone.
            resolveInfos = getPackageManager().queryBroadcastReceivers(broadcastIntent, PackageManager.GET_META_DATA);
            final JSONArray actionReceivers = new JSONArray();
            String packageName = null;

            for (ResolveInfo activityInfo : resolveInfos) {
              if (activityInfo.activityInfo != null) {
                if (elements.contains(activityInfo.activityInfo.name)) {
                  actionReceivers.put(activityInfo.activityInfo.name);
                  if (packageName == null) packageName = activityInfo.activityInfo.packageName;
                }
              }
            }

            // Actions with no matching receiver are left out. An app whose receivers match none of
            // the eleven actions therefore stores an empty object, and so does an app whose
            // receiver array is null.
            if (actionReceivers.length() > 0) result.put(action, actionReceivers);
          }
        }
        store("", result, true);
        return;
      } catch (Exception e) {
      }
    }
    ResultBuckets.record("", PermissionState.error.name(), 0);
  }

  // reports true when none of the listed methods is declared outside Context or ContextWrapper
  public static void reportContextHooked() {
    // Each name from the comma-separated list is looked up as a public no-argument method on the
    // runtime class of Draco.initialContext. A method overridden in a subclass reports that
    // subclass as its declaring class and counts as hooked. The first hooked method ends the scan.
    if (shouldDisable("")) return;
    String methodNames = "".replaceAll("", "ppli")
      .replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", "text")
      .replaceAll("", "").replaceAll("", "");

    boolean hooked = false;
    final List<String> methodNameList = new ArrayList<>(Arrays.asList(methodNames.split(",")));
    for (int idx = 0; idx < methodNameList.size(); idx++) {
      try {
        final Method method = Draco.initialContext.getClass().getMethod(methodNameList.get(idx));
        final String declaringClass = method.getDeclaringClass().getName();
        hooked = !Context.class.getName().equals(declaringClass) && !ContextWrapper.class.getName().equals(declaringClass);
        if (hooked) break;
      } catch (Exception ignored) {
      }
    }
    // The negation means true is recorded when no hook was found. The success flag is 1 even if
    // every lookup threw.
    ResultBuckets.record("", !hooked, 1);
  }

  public static void reportScreenTimeout() {
    if (shouldDisable("")) return;
    // SCREEN_OFF_TIMEOUT is in milliseconds, for example 30000 for thirty seconds. The -1 default
    // for a missing setting is recorded as the value with success 1.
    ResultBuckets.record("", Settings.System.getInt(Draco.appContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1), 1);
  }

  public static void reportServices() {
    if (shouldDisable("")) return;
    final List<String> runningServiceList = new ArrayList<>();
    // getRunningServices returns at most 2000 entries. From Android O it returns only the caller's
    // own services, so the "running" bit below effectively reflects this app's services.
    final List<ActivityManager.RunningServiceInfo> runningServiceInfoList = getActivityManager().getRunningServices(2000);

    // Only the component class names are kept so they can be compared with ServiceInfo.name.
    for (int i = 0; i < runningServiceInfoList.size(); i++)
      runningServiceList.add(runningServiceInfoList.get(i).service.getClassName());

    if (getPackageManager() != null) {
      try {
        StringBuilder builderToPut = new StringBuilder();
        final JSONArray fingerprintToPutArray = new JSONArray();
        // When the app declares no services the services array is null. Arrays.asList then throws
        // NullPointerException, and the catch records error and unknown for the two keys.
        List<ServiceInfo> serviceInfoList = Arrays.asList(getPackageManager().getPackageInfo(Draco.appContext.getPackageName(), PackageManager.GET_SERVICES).services);

        int serviceListElements = serviceInfoList.size();
        if (serviceListElements > 100) { // keep at most 100 services, picked at random
          serviceListElements = 100;
          // Collections.shuffle works on the list from Arrays.asList because that fixed-size list
          // supports set. The reordering also reorders the backing services array.
          Collections.shuffle(serviceInfoList);
        }

        for (int i = 0; i < serviceListElements; i++) {
          // The one builder is cleared and reused for each service instead of being reallocated.
          builderToPut.setLength(0);
          final JSONObject elementToPut = new JSONObject();
          // The flags string has four characters in this order: enabled, exported, running now,
          // and guarded by BIND_JOB_SERVICE. For example, an enabled, unexported, idle job service
          // gives "1001".
          builderToPut.append(serviceInfoList.get(i).enabled ? "1" : "0")
            .append(serviceInfoList.get(i).exported ? "1" : "0")
            .append(runningServiceList.contains(serviceInfoList.get(i).name) ? "1" : "0")
            .append((serviceInfoList.get(i).permission != null && serviceInfoList.get(i).permission.equals("android.permission.BIND_JOB_SERVICE")) ? "1" : "0");
          elementToPut.put("service_name", serviceInfoList.get(i).name);
          elementToPut.put("service_flags", builderToPut.toString());
          fingerprintToPutArray.put(elementToPut);
        }
        // Two keys are filled: the per-service array and the number of services described. That
        // number is capped at 100 even when the app declares more.
        ResultBuckets.record("", fingerprintToPutArray, 1);
        ResultBuckets.record("", serviceListElements, 1);
      } catch (Exception e) {
        // If anything in the loop throws, both keys get failure markers and the partial array is
        // discarded.
        ResultBuckets.record("", PermissionState.error.name(), 0);
        ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
    } else {
      ResultBuckets.record("", PermissionState.error.name(), 0);
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportAll() {
    if (!shouldDisable("")) {
      if (orientationSensor == null) orientationSensor = new OrientationSensor(Draco.appContext);
      // The sensor is registered only when its state is STOPPED. The state is set to RUNNING
      // first, so a missing manager or sensor skips registration but still leaves the state
      // RUNNING. stopAndSerialize near the end of this method collects its samples.
      if (orientationSensor.state == OrientationSensor.SensorState.STOPPED) {
        orientationSensor.state = OrientationSensor.SensorState.RUNNING;
        if (orientationSensor.sensorManager != null && orientationSensor.sensor != null)
          orientationSensor.sensorManager.registerListener(orientationSensor, orientationSensor.sensor, SensorManager.SENSOR_DELAY_FASTEST);
      }
    }
    // counter starts at 1 here and is decremented at the very end. Draco.sendDecision runs only if
    // that final decrement reaches zero.
    counter.set(1);

    // This snapshot has to exist before the battery reports run, because isBatteryPresent and each
    // battery reader use batteryStatus instead of registering again.
    batteryStatus = Draco.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

    // The pending config is taken and cleared at once, so a given config object is reported by a
    // single run of this method.
    final JSONObject extraConfig = ConfigHolder.config;
    ConfigHolder.config = null;

    // An empty config object disables its key instead of being recorded. A non-empty one is
    // recorded even if the key's gate is set. A null config is recorded as null only when the gate
    // is not set.
    if (extraConfig != null && extraConfig.length() == 0) {
      disable("FwAYTR8=");
    } else if (extraConfig != null || !shouldDisable("")) {
      ResultBuckets.record("FwAYTR8=", extraConfig, 1);
    }

    if (!shouldDisable("")) {
      try {
        // StatFs on the data directory measures the internal data partition. getTotalBytes gives
        // its full size in bytes, and any exception records error.
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        ResultBuckets.record("", statFs.getTotalBytes(), 1);
      } catch (Exception e) {
        ResultBuckets.record("", PermissionState.error.name(), 0);
      }
    }

    // Each of the four configuration fields has its own gate, so disabling one key leaves the
    // others in place.
    if (!shouldDisable(""))
      ResultBuckets.record("", getConfigurationInfo().getGlEsVersion(), 1);
    if (!shouldDisable("")) ResultBuckets.record("", getConfigurationInfo().reqNavigation, 1);
    if (!shouldDisable("")) ResultBuckets.record("", getConfigurationInfo().reqKeyboardType, 1);
    if (!shouldDisable("")) ResultBuckets.record("", getConfigurationInfo().reqTouchScreen, 1);

    if (!shouldDisable("")) {
      if (getActivityManager() != null) {
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        getActivityManager().getMemoryInfo(memoryInfo);

        // totalMem is the total RAM visible to the kernel, in bytes.
        ResultBuckets.record("", memoryInfo.totalMem, 1);
      } else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) ResultBuckets.record("", Draco.appContext.getPackageName(), 1);

    // The display metrics are read once and shared by the six records that follow.
    final DisplayMetrics metrics = Draco.appContext.getResources().getDisplayMetrics();
    if (!shouldDisable("")) ResultBuckets.record("", metrics.density, 1);
    if (!shouldDisable("")) ResultBuckets.record("", metrics.densityDpi, 1);
    if (!shouldDisable("")) ResultBuckets.record("", metrics.widthPixels, 1);
    if (!shouldDisable("")) ResultBuckets.record("", metrics.heightPixels, 1);
    if (!shouldDisable("")) ResultBuckets.record("", metrics.xdpi, 1);
    if (!shouldDisable("")) ResultBuckets.record("", metrics.ydpi, 1);

    if (!shouldDisable("")) {
      // Each entry is decoded by Codec.decode. The check is true if any of these paths exists, if
      // any of them opens with non-zero length, if a launcher package matches either set, or if
      // commandHasOutput prints something.
      final String[] paths = {
        Codec.decode(""), Codec.decode(""),
        Codec.decode(""), Codec.decode(""),
        Codec.decode(""), Codec.decode(""),
        Codec.decode(""), Codec.decode(""),
        Codec.decode("")
      };

      boolean found = false;

      // File.exists is tried on every path first. The loop breaks at the first hit, so later paths
      // are not checked.
      for (String path : paths) {
        if (new File(path).exists()) {
          found = true;
          break;
        }
      }

      Exception e = null;

      // fall back to opening each path and checking for a non-empty file
      if (!found) {
        // This fallback opens each path read-only and counts it only when its length is above
        // zero. Each failure replaces e, so only the last exception is kept.
        for (String path : paths) {
          try {
            RandomAccessFile raf = new RandomAccessFile(path, "r");

            try {
              if (raf.length() > 0) {
                raf.close();
                found = true;
                break;
              }
            } finally {
              raf.close();
            }
          } catch (Exception ex) {
            e = ex;
          }
        }
      }
      // A stack trace is saved only when no path matched and at least one open failed. The trace
      // is the last exception's, not the first.
      if (!found && e != null) callStack.add(e.getStackTrace());
      if (!found) {
        HashSet<String> packages = new HashSet<>(Arrays.asList(Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode("")
        ));
        HashSet<String> morePackages = new HashSet<>(Arrays.asList(Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode(""),
          Codec.decode("")
        ));
        // Both sets are compared against the package of every launcher activity, and the first
        // match ends the loop.
        final List<ResolveInfo> launchers = getLauncherActivities();
        for (ResolveInfo r : launchers) {
          if (packages.contains(r.activityInfo.packageName) || morePackages.contains(r.activityInfo.packageName)) {
            found = true;
            break;
          }
        }
      }
      // commandHasOutput starts a process, so it is left as the last fallback and runs only when
      // every cheaper check failed.
      if (!found) found = commandHasOutput();

      ResultBuckets.record("", found, 1);
    }

    if (!shouldDisable("")) {
      // Three system properties are compared with "1", "1" and "running", and two paths are tested
      // for existence. getSystemProperty returns an empty string on failure, which matches none of
      // these. The double negation means the recorded value is true when any one of the five
      // conditions holds.
      final boolean noneMatched = !(getSystemProperty(Codec.decode("")).equals("1") ||
        getSystemProperty(Codec.decode("")).equals("1") ||
        getSystemProperty(Codec.decode("")).equals("running") || (new File(Codec.decode("")).exists()
        || new File(Codec.decode("")).exists()));
      ResultBuckets.record("", !noneMatched, 1);
    }

    if (!shouldDisable("")) ResultBuckets.record("", runtime.availableProcessors(), 1);

    if (!shouldDisable("")) {
      // getActivities is null when the activity list could not be read, and that case records
      // error instead of a count.
      if (getActivities() != null) ResultBuckets.record("", getActivities().size(), 1);
      else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) {
      if (getActivities() != null) {
        final JSONArray array = new JSONArray();
        List<ActivityInfo> activities = getActivities();
        int length = getActivities().size();
        // The count recorded above is the full number of activities, while this array holds at
        // most 100 names. When there are more than 100, a random 100 are kept after the list
        // returned by getActivities is shuffled in place.
        if (length > 100) {
          length = 100;
          Collections.shuffle(activities);
        }

        for (int i = 0; i < length; i++) array.put(activities.get(i).name);

        ResultBuckets.record("", array, 1);
      } else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) {
      if (getPackageInfoWithPermissions() != null) {
        final String[] permissions = getPackageInfoWithPermissions().requestedPermissions;
        // An app that requests no permissions has a null requestedPermissions array. It is
        // recorded as an empty JSON array with success 1, not as an error.
        final JSONArray array = (permissions != null) ? new JSONArray(Arrays.asList(permissions)) : new JSONArray();
        ResultBuckets.record("", array, 1);
      } else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) {
      if (getPackageInfoWithPermissions() != null)
        ResultBuckets.record("", getPackageInfoWithPermissions().versionCode, 1);
      else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) {
      if (getPackageInfoWithPermissions() != null)
        ResultBuckets.record("", getPackageInfoWithPermissions().versionName, 1);
      else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) {
      // baseRevisionCode exists from API 22, which is what the test apiLevel > LOLLIPOP selects.
      // Older versions record unknown, and a missing package info records error.
      if (getPackageInfoWithPermissions() != null)
        if (apiLevel > Build.VERSION_CODES.LOLLIPOP)
          ResultBuckets.record("", getPackageInfoWithPermissions().baseRevisionCode, 1);
        else
          ResultBuckets.record("", PermissionState.unknown.name(), 0);
      else
        ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    // Every feature group follows the same pattern. With a PackageManager each feature goes to
    // FeatureChecker.putFeature. Without one, the else branch records one error per feature the
    // other branch would have checked: four here, then three, nine, three, six and one.
    if (getPackageManager() != null) {
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.touchscreen.multitouch", "", 1);
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.touchscreen.multitouch.distinct", "", 1);
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.touchscreen.multitouch.jazzhand", "", 1);
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.touchscreen", "", 1);
    } else {
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
    }
    if (getPackageManager() != null) {
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.camera", "", 1);
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.camera.front", "", 1);
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.camera.flash", "", 1);
    } else {
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (getPackageManager() != null) {
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.sensor.accelerometer", "", 1);
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.sensor.barometer", "", 1);
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.sensor.gyroscope", "", 1);
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.sensor.compass", "", 1);
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.sensor.proximity", "", 1);
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.sensor.stepcounter", "", 1);
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.sensor.stepdetector", "", 1);
      if (!shouldDisable("")) {
        // The heart-rate feature name is checked only from API 20 and ambient temperature only
        // from API 21. Older versions record unknown in their place.
        if (apiLevel >= Build.VERSION_CODES.KITKAT_WATCH)
          FeatureChecker.putFeature("android.hardware.sensor.heartrate", "", 1);
        else
          ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
      if (!shouldDisable("")) {
        if (apiLevel >= Build.VERSION_CODES.LOLLIPOP)
          FeatureChecker.putFeature("android.hardware.sensor.ambient_temperature", "", 1);
        else
          ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
    } else {
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);

    }

    if (!shouldDisable("")) {
      if (getPackageManager() != null) {
        // Below Android R the installer package name string is recorded. From R, where that call
        // is deprecated, the InstallSourceInfo object is recorded instead, and
        // NameNotFoundException records error.
        if (apiLevel < Build.VERSION_CODES.R)
          ResultBuckets.record("", getPackageManager().getInstallerPackageName(Draco.appContext.getPackageName()), 1);
        else {
          try {
            ResultBuckets.record("", getPackageManager().getInstallSourceInfo(Draco.appContext.getPackageName()), 1);
          } catch (PackageManager.NameNotFoundException e) {
            ResultBuckets.record("", PermissionState.error.name(), 0);
          }
        }
      } else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) {
      if (getApplicationInfo() != null)
        try {
          // The value is the size in bytes of the APK at sourceDir. File.length returns 0 for a
          // missing file rather than throwing.
          ResultBuckets.record("", new File(getApplicationInfo().sourceDir).length(), 1);
        } catch (Exception e) {
          callStack.add(e.getStackTrace());
          ResultBuckets.record("", PermissionState.error.name(), 0);
        }
      else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) {
      if (getApplicationInfo() != null)
        ResultBuckets.record("", getApplicationInfo().publicSourceDir, 1);
      else
        ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    // These two reads call Draco.appContext.getPackageManager() directly and do not go through the
    // null-checked getPackageManager used by the feature groups.
    if (!shouldDisable(""))
      ResultBuckets.record("", Draco.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH), 1);
    if (!shouldDisable(""))
      ResultBuckets.record("", Draco.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI), 1);

    if (getPackageManager() != null) {
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.telephony", "", 1);
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.telephony.cdma", "", 1);
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.telephony.gsm", "", 1);
    } else {
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
    }
    if (getPackageManager() != null) {
      if (!shouldDisable("")) FeatureChecker.putFeature("android.hardware.type.television", "", 1);
      if (!shouldDisable("")) {
        // These minimum levels are API 20 for watch, 21 for gamepad and live TV, 23 for automotive
        // and 26 for embedded. Below them unknown is recorded.
        if (apiLevel >= Build.VERSION_CODES.KITKAT_WATCH)
          FeatureChecker.putFeature("android.hardware.type.watch", "", 1);
        else ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
      if (!shouldDisable("")) {
        if (apiLevel >= Build.VERSION_CODES.LOLLIPOP)
          FeatureChecker.putFeature("android.hardware.gamepad", "", 1);
        else
          ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
      if (!shouldDisable("")) {
        if (apiLevel >= Build.VERSION_CODES.LOLLIPOP)
          FeatureChecker.putFeature("android.software.live_tv", "", 1);
        else ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
      if (!shouldDisable("")) {
        if (apiLevel >= Build.VERSION_CODES.M)
          FeatureChecker.putFeature("android.hardware.type.automotive", "", 1);
        else
          ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
      if (!shouldDisable("")) {
        if (apiLevel >= Build.VERSION_CODES.O)
          FeatureChecker.putFeature("android.hardware.type.embedded", "", 1);
        else
          ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
    } else {
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    // reportNetworkFeatures checks its own package manager and gates, so it can run between the
    // feature groups.
    reportNetworkFeatures();

    if (getPackageManager() != null) {
      if (!shouldDisable("")) {
        if (apiLevel >= Build.VERSION_CODES.M)
          FeatureChecker.putFeature("android.hardware.fingerprint", "", 1);
        else
          ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
    } else {
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    // The reports run in a fixed order. Those that fail add traces to callStack, which is
    // serialized only after this whole sequence, and the battery readers depend on the snapshot
    // taken at the top of this method.
    reportDebuggable();
    reportPersistentFlag();
    reportAppFlags();
    reportSimOperatorName();
    reportNetworkOperatorName();
    reportSimCountry();
    reportNetworkOperator();
    reportSimState();
    reportPhoneType();
    reportBootCount();
    reportBuildInfo();
    reportOsProperties();
    reportAppInfo();
    reportSharedFolder();
    reportElfArch();
    reportSystemProps();
    reportOperatorProps();
    reportBroadcastReceivers();
    reportStackClasses();
    reportContextHooked();
    reportContextClasses();
    reportServiceBound();
    reportApkHash();
    // A wall-clock timestamp in milliseconds is recorded at this point in the sequence, after the
    // APK hash and before the cell and Wi-Fi reads.
    ResultBuckets.record("", System.currentTimeMillis(), 1);
    reportCellInfo();
    reportWifiNetworks();
    reportProcessImportance();
    reportInteractive();
    reportDeviceIdle();
    reportPowerSave();
    reportBrightness();
    reportScreenTimeout();
    reportTimeZone();
    reportTrafficStats();
    reportLocale();
    reportBatteryPresent();
    reportBatteryLevel();
    reportPlugged();
    reportBatteryStatus();
    reportBatteryHealth();
    reportBatteryTemperature();
    reportBatteryCurrentNow();
    reportDeviceLocked();
    reportKeyguardLocked();
    reportDeviceSecure();
    reportKeyguardSecure();
    reportNetworkType();
    reportDataEnabled();
    reportAccessibility();
    reportBluetoothOn();
    reportDevSettingsEnabled();
    reportWifiOn();
    reportUsbMassStorage();
    reportUnknownSourcesEnabled();
    reportAdbEnabled();
    reportStayAwake();
    reportStreamVolumes();
    reportAudioState();
    reportRingerMode();
    reportHttpProxy();
    reportHttpAgent();
    reportSocksProxy();
    reportBrightnessMode();
    reportUsbState();
    reportNfcEnabled();
    reportResolvedPackages();
    reportThirdPartyApps();
    reportAdbdService();
    reportUsbConfig();
    reportServices();
    reportCounterReset();
    Draco.update();
    // A fixed version string is recorded with success 1.
    ResultBuckets.record("", "1.6.0", 1);
    reportIdentity();
    reportCpuInfo();
    reportDebuggerAttached();
    reportVpnActive();

    if (!shouldDisable("")) {
      // stopAndSerialize ends the sampling started at the top of this method. A null result
      // records error.
      final JSONArray sensorData = orientationSensor.stopAndSerialize();
      if (sensorData != null) ResultBuckets.record("", sensorData, 1);
      else ResultBuckets.record("", PermissionState.error.name(), 0);
    }

    if (!shouldDisable("")) {
      // Each element of callStack is one stack trace. stackDepth counts traces, not frames.
      // inErrorClass becomes true if any trace is empty. Frames are deduplicated across all traces
      // by the concatenated class, method and file names.
      final HashSet<String> previousClassMd5 = new HashSet<>();
      final JSONArray array = new JSONArray();
      int stackDepth = 0;
      boolean inErrorClass = false;

      // The cast requires callStack to be an ArrayList at runtime.
      for (StackTraceElement[] element : (ArrayList<StackTraceElement[]>) callStack) {
        stackDepth++;

        if (!inErrorClass && element.length == 0)
          inErrorClass = true;

        for (StackTraceElement ste : element) {
          // JDK and libcore frames are skipped. Scanning a trace stops at the first frame from
          // this class. For example, the frames libcore.X, app.Foo and DeviceInfoCollector give
          // one entry, app.Foo.
          if (ste.getClassName().startsWith("java.") || ste.getClassName().startsWith("libcore.")) {
            continue;
          }
          if (ste.getClassName().equals(DeviceInfoCollector.class.getCanonicalName())) break;
          final String md5 = ste.getClassName() + ste.getMethodName() + ste.getFileName();
          if (!previousClassMd5.contains(md5)) {
            try {
              array.put(new JSONObject()
                .put("class", ste.getClassName())
                .put("method", ste.getMethodName())
                .put("file", ste.getFileName())
              );
              previousClassMd5.add(md5);
            } catch (Exception ignored) {
            }
          }
        }
      }
      // Clearing happens only inside this gated block. When the gate is set, traces keep building
      // up for the next run.
      callStack.clear();

      final JSONObject jsonObject = new JSONObject();
      try {
        jsonObject
          .put("", inErrorClass)
          .put("", array)
          .put("", stackDepth);
      } catch (Exception ignored) {
      }
      ResultBuckets.record("", jsonObject, 1);
    }

    // sendDecision fires only if the decrement brings counter to zero. With nothing else changing
    // counter, the 1 set at the top makes this happen once per run.
    if (counter.decrementAndGet() == 0) {
      Draco.sendDecision();
    }
  }

  public static void reportBrightnessMode() {
    if (shouldDisable("")) return;
    // SCREEN_BRIGHTNESS_MODE is 0 for manual and 1 for automatic. The -1 default is recorded as
    // the value with success 1.
    ResultBuckets.record("", Settings.System.getInt(Draco.appContext.getContentResolver(),
      Settings.System.SCREEN_BRIGHTNESS_MODE, -1), 1);
  }

  public static void reportBrightness() {
    if (shouldDisable("")) return;
    ResultBuckets.record("", Settings.System.getInt(Draco.appContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1), 1);
  }

  public static void reportCounterReset() {
    if (shouldDisable("")) return;
    // getAndSet(0) records the count built up since the last reset and zeroes it in one atomic
    // step, so no increment is lost between the read and the reset.
    ResultBuckets.record("", Draco.decisionCounter.getAndSet(0), 1);
  }

  public static void reportIdentity() {
    // Only the app product records the SessionTracker report. Any other product disables the key
    // instead.
    if (Config.product == Draco.Product.app) {
      ResultBuckets.record("", SessionTracker.buildReport(), 1);
    } else {
      disable("");
    }
  }


  public static void reportUnknownSourcesEnabled() {
    if (shouldDisable("")) return;
    // A missing setting (-1) records error. Any other value records true only when it is exactly
    // 1.
    final int result = Settings.Secure.getInt(Draco.appContext.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, -1);
    Object object;
    if (result == -1) {
      object = PermissionState.error.name();
      ResultBuckets.record("", object, 0);
    } else {
      object = result == 1;
      ResultBuckets.record("", object, 1);
    }
  }

  public static void reportAdbEnabled() {
    if (shouldDisable("")) return;
    final String result = Settings.Global.getString(Draco.appContext.getContentResolver(), Settings.Global.ADB_ENABLED);
    // String.valueOf turns a null setting into "null", so a missing ADB setting records false with
    // success 1 rather than an error.
    final Object object = String.valueOf(result).equals("1");
    ResultBuckets.record("", object, 1);
  }

  public static void reportBluetoothOn() {
    if (shouldDisable("")) return;
    Object object;
    // A device without Bluetooth hardware records false as a successful reading. A device with the
    // hardware but no BLUETOOTH_ON setting records error and returns.
    if (Draco.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
      final int result = Settings.Global.getInt(Draco.appContext.getContentResolver(), Settings.Global.BLUETOOTH_ON, -1);
      if (result == -1) {
        object = PermissionState.error.name();
        ResultBuckets.record("", object, 0);
        return;
      } else object = result == 1;
    } else object = false;
    ResultBuckets.record("", object, 1);
  }

  public static void reportDevSettingsEnabled() {
    if (shouldDisable("")) return;
    final int result = Settings.Global.getInt(Draco.appContext.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, -1);
    Object object;
    if (result == -1) {
      object = PermissionState.error.name();
      ResultBuckets.record("", object, 0);
    } else {
      object = result == 1;
      ResultBuckets.record("", object, 1);
    }
  }

  public static void reportNfcEnabled() {
    if (shouldDisable("")) return;
    Object object;
    int success;
    // The NfcManager is looked up once and cached in DeviceInfo.nfcManager for later calls.
    if (DeviceInfo.nfcManager == null)
      nfcManager = (NfcManager) Draco.appContext.getSystemService(Context.NFC_SERVICE);
    NfcAdapter nfcAdapter;
    // getDefaultAdapter returns null on devices without NFC hardware, which records error, not
    // false.
    if (nfcManager != null && (nfcAdapter = nfcManager.getDefaultAdapter()) != null) {
      success = 1;
      object = nfcAdapter.isEnabled();
    } else {
      success = 0;
      object = PermissionState.error.name();
    }
    ResultBuckets.record("", object, success);
  }

  public static void reportUsbMassStorage() {
    if (shouldDisable("")) return;
    final int result = Settings.Global.getInt(Draco.appContext.getContentResolver(), Settings.Global.USB_MASS_STORAGE_ENABLED, -1);
    Object object;
    if (result == -1) {
      object = PermissionState.error.name();
      ResultBuckets.record("", object, 0);
    } else {
      object = result == 1;
      ResultBuckets.record("", object, 1);
    }
  }

  public static void reportStayAwake() {
    if (shouldDisable("")) return;
    // The raw STAY_ON_WHILE_PLUGGED_IN bitmask is recorded. Its bits are 1 for AC, 2 for USB and 4
    // for wireless, so 3 means stay awake on AC or USB.
    final int result = Settings.Global.getInt(Draco.appContext.getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN, -1);
    Object object;
    int success;
    if (result == -1) {
      object = PermissionState.error.name();
      success = 0;
    } else {
      object = result;
      success = 1;
    }
    ResultBuckets.record("", object, success);
  }

  public static void reportWifiOn() {
    if (shouldDisable("")) return;
    Object object;
    if (Draco.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)) {
      final int result = Settings.Global.getInt(Draco.appContext.getContentResolver(), Settings.Global.WIFI_ON, -1);
      if (result == -1) {
        object = PermissionState.error.name();
        ResultBuckets.record("", object, 0);
        return;
      } else {
        object = result == 1;
      }
    } else object = false;
    ResultBuckets.record("", object, 1);
  }

  public static void reportAccessibility() {
    // Two keys are filled. The first is the ACCESSIBILITY_ENABLED flag. The second is the
    // colon-separated ENABLED_ACCESSIBILITY_SERVICES string, which can be null when none are
    // enabled.
    if (!shouldDisable("")) {
      final int result = Settings.Secure.getInt(Draco.appContext.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, -1);
      Object value;
      if (result == -1) {
        value = PermissionState.error.name();
        ResultBuckets.record("", value, 0);
      } else {
        value = (result == 1);
        ResultBuckets.record("", value, 1);
      }
    }

    if (shouldDisable("")) return;
    ResultBuckets.record("", Settings.Secure.getString(Draco.appContext.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), 1);
  }

  /**
   * Nineteen Build fields are recorded, each behind its own gate, followed by four
   * version-dependent values that record unknown on older APIs.
   */
  @SuppressLint({"HardwareIds", "NewApi"})
  public static void reportBuildInfo() {
    if (!shouldDisable("")) ResultBuckets.record("", Build.BRAND, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.BOARD, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.BOOTLOADER, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.MANUFACTURER, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.MODEL, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.HOST, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.HARDWARE, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.DEVICE, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.FINGERPRINT, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.DISPLAY, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.USER, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.PRODUCT, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.TAGS, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.TIME, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.TYPE, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.ID, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.VERSION.CODENAME, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.VERSION.RELEASE, 1);
    if (!shouldDisable("")) ResultBuckets.record("", Build.VERSION.SDK_INT, 1);

    if (!shouldDisable("")) {
      // SUPPORTED_ABIS exists from API 21. Its first entry is the device's preferred ABI, for
      // example arm64-v8a, and that entry is the only one recorded.
      if (apiLevel > Build.VERSION_CODES.KITKAT_WATCH) {
        if (Build.SUPPORTED_ABIS != null)
          ResultBuckets.record("", Build.SUPPORTED_ABIS[0], 1);
        else
          ResultBuckets.record("", PermissionState.error.name(), 0);
      } else ResultBuckets.record("", PermissionState.unknown.name(), 0);
    }

    if (!shouldDisable("")) {
      if (apiLevel >= Build.VERSION_CODES.M)
        ResultBuckets.record("", Build.getRadioVersion(), 1);
      else
        ResultBuckets.record("", PermissionState.unknown.name(), 0);
    }

    if (!shouldDisable("")) {
      // SECURITY_PATCH and BASE_OS exist from API 23, and the same M gate is also applied to the
      // radio version above.
      if (apiLevel >= Build.VERSION_CODES.M)
        ResultBuckets.record("", Build.VERSION.SECURITY_PATCH, 1);
      else
        ResultBuckets.record("", PermissionState.unknown.name(), 0);
    }

    if (!shouldDisable("")) {
      if (apiLevel >= Build.VERSION_CODES.M)
        ResultBuckets.record("", Build.VERSION.BASE_OS, 1);
      else
        ResultBuckets.record("", PermissionState.unknown.name(), 0);
    }
  }

  public static void reportAdbdService() {
    if (shouldDisable("")) return;
    try {
      // getSystemProperty catches its own exceptions and returns an empty string, so a failed
      // lookup usually records an empty value with success 1 rather than reaching this catch.
      ResultBuckets.record("", getSystemProperty("init.svc.adbd"), 1);
    } catch (Exception e) {
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportBatteryPresent() {
    if (!shouldDisable("")) ResultBuckets.record("", isBatteryPresent(), 1);
  }

  public static void reportNetworkType() {
    if (shouldDisable("")) return;
    Object networkTypeValue;
    int success;
    if (getTelephonyManager() != null) {
      // From Android R, getDataNetworkType is used and carrier privileges can stand in for
      // READ_PHONE_STATE. Below R, the older getNetworkType needs the permission. Each path
      // records a TelephonyManager NETWORK_TYPE constant.
      if (apiLevel >= Build.VERSION_CODES.R) {
        if (Draco.hasPermission(android.Manifest.permission.READ_PHONE_STATE) || getTelephonyManager().hasCarrierPrivileges()) {
          networkTypeValue = getTelephonyManager().getDataNetworkType();
          success = 1;
        } else {
          networkTypeValue = PermissionState.no_permission.name();
          success = 0;
        }
      } else {
        if (Draco.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) {
          networkTypeValue = getTelephonyManager().getNetworkType();
          success = 1;
        } else {
          networkTypeValue = PermissionState.no_permission.name();
          success = 0;
        }
      }
    } else {
      networkTypeValue = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", networkTypeValue, success);
  }

  public static void reportTimeZone() {
    if (!shouldDisable("")) ResultBuckets.record("", TimeZone.getDefault().getDisplayName(), 1);
    // getRawOffset is the standard offset from UTC in milliseconds with daylight saving left out.
    // For example, UTC+05:30 gives 19800000.
    if (!shouldDisable("")) ResultBuckets.record("", TimeZone.getDefault().getRawOffset(), 1);
  }

  public static void reportAppFlags() {
    if (shouldDisable("")) return;
    Object object;
    int success;
    if (getApplicationInfo() != null) {
      success = 1;
      // The whole ApplicationInfo flags bitmask is recorded. reportDebuggable and
      // reportPersistentFlag each test a single bit of the same value.
      object = getApplicationInfo().flags;
    } else {
      success = 0;
      object = PermissionState.error.name();
    }
    ResultBuckets.record("", object, success);
  }

  public static void reportBatteryStatus() {
    if (shouldDisable("")) return;
    Object batteryStatusValue = null;
    int success = 0;
    if (isBatteryPresent() && batteryStatus != null) {
      // EXTRA_STATUS is a BatteryManager status code, for example 2 for charging and 5 for full. 0
      // is the fallback when the extra is missing.
      batteryStatusValue = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
      success = 1;
    }
    if (batteryStatusValue == null) batteryStatusValue = PermissionState.unknown.name();
    ResultBuckets.record("", batteryStatusValue, success);
  }

  public static void reportSimOperatorName() {
    if (shouldDisable("")) return;
    int success;
    String operatorName;
    if (getTelephonyManager() != null) {
      success = 1;
      operatorName = getTelephonyManager().getSimOperatorName();

    } else {
      success = 0;
      operatorName = PermissionState.error.name();
    }
    ResultBuckets.record("", operatorName, success);
  }

  public static void reportTrafficStats() {
    if (!shouldDisable("")) ResultBuckets.record("", TrafficStats.getTotalRxBytes(), 1);
    if (!shouldDisable("")) ResultBuckets.record("", TrafficStats.getTotalTxBytes(), 1);
    if (!shouldDisable("")) ResultBuckets.record("", TrafficStats.getMobileRxBytes(), 1);
    if (!shouldDisable("")) ResultBuckets.record("", TrafficStats.getMobileTxBytes(), 1);
  }

  public static void reportBatteryTemperature() {
    if (shouldDisable("")) return;
    Object batteryTemperatureValue = null;
    int success = 0;
    if (isBatteryPresent() && batteryStatus != null) {
      // EXTRA_TEMPERATURE is in tenths of a degree Celsius. For example, 253 becomes 25.3F. A
      // missing extra gives 0.0 with success 1.
      final float temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10F;
      success = 1;
      batteryTemperatureValue = temperature;
    }

    if (batteryTemperatureValue == null) batteryTemperatureValue = PermissionState.unknown.name();
    ResultBuckets.record("", batteryTemperatureValue, success);
  }

  public static void reportNetworkOperator() {
    if (shouldDisable("")) return;
    String operator;
    int success;
    if (getTelephonyManager() != null) {
      // getNetworkOperator returns the MCC and MNC run together, for example "310260", or an empty
      // string when not registered.
      operator = getTelephonyManager().getNetworkOperator();
      success = 1;
    } else {
      operator = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", operator, success);
  }

  public static void reportApkHash() {
    if (shouldDisable("")) return;

    // The whole APK is read into a buffer sized from its length and passed to Codec.digest. A file
    // of one byte or less records error. I/O and digest-algorithm failures save a stack trace and
    // record error.
    final File sourceDir = new File(getApplicationInfo().sourceDir);
    try {
      final FileInputStream fis = new FileInputStream(sourceDir);
      try {
        final byte[] apkBytes = new byte[(int) sourceDir.length()];
        new DataInputStream(fis).readFully(apkBytes);
        if (apkBytes.length > 1) {
          ResultBuckets.record("", Codec.digest(apkBytes), 1);
        } else
          ResultBuckets.record("", PermissionState.error.name(), 0);
      } finally {
        fis.close();
      }
    } catch (IOException | NoSuchAlgorithmException e) {
      callStack.add(e.getStackTrace());
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportNetworkOperatorName() {
    if (shouldDisable("")) return;
    String operatorName;
    int success;
    if (getTelephonyManager() != null) {
      operatorName = getTelephonyManager().getNetworkOperatorName();
      success = 1;
    } else {
      operatorName = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", operatorName, success);
  }

  public static void reportUsbConfig() {
    if (shouldDisable("")) return;
    try {
      ResultBuckets.record("", getSystemProperty("sys.usb.config"), 1);
    } catch (Exception e) {
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportProcessImportance() {
    if (shouldDisable("")) return;
    final ActivityManager.RunningAppProcessInfo myRunningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
    // getMyMemoryState fills the object with this process's own state. The recorded importance is
    // a RunningAppProcessInfo constant, for example 100 for a foreground process.
    ActivityManager.getMyMemoryState(myRunningAppProcessInfo);
    int success;
    Object processImportanceValue = myRunningAppProcessInfo.importance;
    if (processImportanceValue != null) {
      success = 1;
    } else {
      success = 0;
      processImportanceValue = PermissionState.unknown.name();
    }
    ResultBuckets.record("", processImportanceValue, success);
  }

  public static void reportSharedFolder() {
    if (shouldDisable("")) return;
    try {
      // Two candidate folders are built: a fixed path under /storage/sdcard and the same tail
      // under the external storage directory. The second is checked only if it differs from the
      // first ignoring case. For example, an external directory of "/storage/sdcard" makes them
      // equal and skips the second check.
      final StringBuilder builtinSharedFolderVBox = new StringBuilder();
      builtinSharedFolderVBox
        .append(File.separatorChar).append("storage")
        .append(File.separatorChar).append("sdcard")
        .append(File.separatorChar).append("windows")
        .append(File.separatorChar).append("BstSharedFolder");
      final StringBuilder dynSharedFolderVBox = new StringBuilder();
      dynSharedFolderVBox
        .append(Environment.getExternalStorageDirectory().toString())
        .append(File.separatorChar).append("windows")
        .append(File.separatorChar).append("BstSharedFolder");

      ResultBuckets.record("",
        (new File(builtinSharedFolderVBox.toString()).exists() ||
          (!builtinSharedFolderVBox.toString().equalsIgnoreCase(dynSharedFolderVBox.toString()) &&
            new File(dynSharedFolderVBox.toString()).exists())),
        1);
    } catch (Exception e) {
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportPersistentFlag() {
    if (shouldDisable("")) return;
    if (getApplicationInfo() != null) {
      // 8 is the value of ApplicationInfo.FLAG_PERSISTENT, and 2 in reportDebuggable is
      // FLAG_DEBUGGABLE. For example, flags 0x0A set both bits.
      final int FLAG_PERSISTENT = 8;
      ResultBuckets.record("", ((getApplicationInfo().flags & FLAG_PERSISTENT) != 0), 1);
    } else {
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportStreamVolumes() {
    // Seven stream volumes are read, each behind its own gate. The else branch records the same
    // seven keys as errors. Each value is a step index on its stream's own scale, not a
    // percentage.
    if (getAudioManager() != null) {
      if (!shouldDisable("")) ResultBuckets.record("", getAudioManager().getStreamVolume(AudioManager.STREAM_SYSTEM), 1);
      if (!shouldDisable("")) ResultBuckets.record("", getAudioManager().getStreamVolume(AudioManager.STREAM_NOTIFICATION), 1);
      if (!shouldDisable("")) ResultBuckets.record("", getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC), 1);
      if (!shouldDisable("")) ResultBuckets.record("", getAudioManager().getStreamVolume(AudioManager.STREAM_RING), 1);
      if (!shouldDisable("")) ResultBuckets.record("", getAudioManager().getStreamVolume(AudioManager.STREAM_DTMF), 1);
      if (!shouldDisable("")) ResultBuckets.record("", getAudioManager().getStreamVolume(AudioManager.STREAM_VOICE_CALL), 1);
      if (!shouldDisable("")) ResultBuckets.record("", getAudioManager().getStreamVolume(AudioManager.STREAM_ALARM), 1);
    } else {
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportAppInfo() {
    if (getApplicationInfo() != null) {
      if (!shouldDisable(""))
        ResultBuckets.record("", getApplicationInfo().targetSdkVersion, 1);
      if (!shouldDisable(""))
        ResultBuckets.record("", getApplicationInfo().processName, 1);
      if (!shouldDisable(""))
        ResultBuckets.record("", getApplicationInfo().taskAffinity, 1);
      // minSdkVersion exists in ApplicationInfo from API 24, which is what apiLevel > M selects.
      // The early return in the else branch only skips a record that is already the last step.
      if (apiLevel > Build.VERSION_CODES.M) {
        if (!shouldDisable(""))
          ResultBuckets.record("", getApplicationInfo().minSdkVersion, 1);
      } else {
        if (shouldDisable("")) return;
        ResultBuckets.record("", PermissionState.unknown.name(), 0);
      }
    } else {
      if (!shouldDisable(""))
        ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable(""))
        ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable(""))
        ResultBuckets.record("", PermissionState.error.name(), 0);
      if (shouldDisable("")) return;
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportSystemProps() {
    if (!shouldDisable(""))
      ResultBuckets.record("", getSystemProperty("ro.com.google.clientidbase"), 1);
    if (!shouldDisable(""))
      ResultBuckets.record("", getSystemProperty("ro.board.platform"), 1);
    if (!shouldDisable(""))
      ResultBuckets.record("", getSystemProperty("ro.build.characteristics"), 1);
  }

  public static void reportPhoneType() {
    if (shouldDisable("")) return;
    Object phoneTypeValue;
    int success;
    if (getTelephonyManager() != null) {
      success = 1;
      // getPhoneType returns a TelephonyManager PHONE_TYPE constant, for example 1 for GSM and 2
      // for CDMA.
      phoneTypeValue = getTelephonyManager().getPhoneType();
    } else {
      phoneTypeValue = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", phoneTypeValue, success);
  }

  public static void reportCellInfo() {
    if (shouldDisable("")) return;

    PermissionState result;
    // Cell info needs ACCESS_FINE_LOCATION. Without it no_permission is recorded. A null cell list
    // records unknown, and a missing TelephonyManager or any exception records error.
    if ((Draco.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION))) {
      try {
        if (getTelephonyManager() != null) {
          final JSONObject radioInfo = new JSONObject();
          final List<CellInfo> cellInfosList = getTelephonyManager().getAllCellInfo();
          if (cellInfosList != null) {
            // radio_info_length counts every cell returned, registered or not.
            radioInfo.put("radio_info_length", cellInfosList.size());
            // only the first registered cell is described
            for (CellInfo cellInfo : cellInfosList) {
              // Only registered cells are used, and each branch ends the loop after describing its
              // cell. A registered cell of any other type ends the loop with no fields added, and
              // a list with no registered cell records only the length.
              if (cellInfo.isRegistered()) {
                if (cellInfo instanceof CellInfoGsm) {
                  radioInfo.put("radio_type", "");
                  CellSignalStrengthGsm cellSignalStrengthGsm = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                  radioInfo.put("", cellSignalStrengthGsm.getDbm());
                  radioInfo.put("level", cellSignalStrengthGsm.getLevel());
                  radioInfo.put("", cellSignalStrengthGsm.getAsuLevel());
                  // GSM timing advance is read only above API 25 and BSIC only above API 23. On
                  // older levels those fields are left out of the object instead of being filled
                  // with placeholders.
                  if (apiLevel > Build.VERSION_CODES.N_MR1)
                    radioInfo.put("", cellSignalStrengthGsm.getTimingAdvance());
                  CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) cellInfo).getCellIdentity();
                  radioInfo.put("", cellIdentityGsm.getMcc());
                  if (apiLevel > Build.VERSION_CODES.M) {
                    radioInfo.put("bsid", cellIdentityGsm.getBsic());
                    break;
                  } else break;
                } else if (cellInfo instanceof CellInfoCdma) {
                  radioInfo.put("radio_type", "");
                  CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                  radioInfo.put("", cellSignalStrengthCdma.getDbm());
                  radioInfo.put("level", cellSignalStrengthCdma.getLevel());
                  radioInfo.put("", cellSignalStrengthCdma.getAsuLevel());
                  // The bsid field holds a different value for each radio type: the base station
                  // id for CDMA, the BSIC for GSM and the primary scrambling code for WCDMA.
                  radioInfo.put("bsid", ((CellInfoCdma) cellInfo).getCellIdentity().getBasestationId());
                  break;
                } else if (cellInfo instanceof CellInfoLte) {
                  radioInfo.put("radio_type", "lte");
                  CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
                  radioInfo.put("", cellSignalStrengthLte.getDbm());
                  radioInfo.put("level", cellSignalStrengthLte.getLevel());
                  radioInfo.put("", cellSignalStrengthLte.getTimingAdvance());
                  // For LTE, ASU, RSRP and RSRQ are added only above API 25. Timing advance and
                  // MCC are added on every level.
                  if (apiLevel > Build.VERSION_CODES.N_MR1) {
                    radioInfo.put("", cellSignalStrengthLte.getAsuLevel());
                    radioInfo.put("", cellSignalStrengthLte.getRsrp());
                    radioInfo.put("", cellSignalStrengthLte.getRsrq());
                  }
                  radioInfo.put("", ((CellInfoLte) cellInfo).getCellIdentity().getMcc());
                  break;
                } else if (cellInfo instanceof CellInfoWcdma) {
                  radioInfo.put("radio_type", "");
                  CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                  radioInfo.put("", cellSignalStrengthWcdma.getDbm());
                  radioInfo.put("level", cellSignalStrengthWcdma.getLevel());
                  radioInfo.put("", cellSignalStrengthWcdma.getAsuLevel());
                  CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) cellInfo).getCellIdentity();
                  radioInfo.put("", cellIdentityWcdma.getMcc());
                  radioInfo.put("bsid", cellIdentityWcdma.getPsc());
                  break;
                } else break;
              }
            }
            ResultBuckets.record("", radioInfo, 1);
            return;
          } else {
            result = PermissionState.unknown;
          }
        } else {
          result = PermissionState.error;
        }
      } catch (Exception e) {
        result = PermissionState.error;
      }
    } else {
      result = PermissionState.no_permission;
    }

    // Each failure path reaches this point with the PermissionState chosen above and records its
    // name with success 0.
    ResultBuckets.record("", result.name(), 0);
  }

  public static void reportRingerMode() {
    if (shouldDisable("")) return;
    Object ringerModeValue;
    int success;
    if (getAudioManager() != null) {
      ringerModeValue = getAudioManager().getRingerMode();
      success = 1;
    } else {
      ringerModeValue = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", ringerModeValue, success);
  }

  public static void reportWifiNetworks() {
    if (shouldDisable("")) return;
    if (load("")) return;

    String valueToPut = null;
    int success = 0;
    PermissionState result = null;
    // Configured networks are counted only below Android Q, where both ACCESS_WIFI_STATE and
    // ACCESS_FINE_LOCATION are required. Q and later, or Wi-Fi switched off, record unknown.
    if (apiLevel < Build.VERSION_CODES.Q) {
      if (Draco.hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE) && Draco.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
        if (getWifiManager() != null) {
          if (getWifiManager().isWifiEnabled()) {
            final List<WifiConfiguration> networks = getWifiManager().getConfiguredNetworks();
            success = 1;
            if (networks != null) {
              // Only the number of saved configurations is stored, not their names.
              store("", networks.size(), true);
              return;
            }
          } else
            result = PermissionState.unknown;
        } else
          result = PermissionState.error;
      } else
        result = PermissionState.no_permission;
    } else
      result = PermissionState.unknown;

    // When the list is null, result stays null and success is 1, so a null value is recorded as a
    // success.
    if (result != null) valueToPut = result.name();
    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportElfArch() {
    if (shouldDisable("")) return;
    // The ELF header of the system C library is read. libc.so is tried first and libc64.so second,
    // and error is recorded if neither exists.
    File libc = new File(Environment.getRootDirectory(), "lib/libc.so");
    Integer result = null;
    if (!libc.exists()) {
      libc = new File(Environment.getRootDirectory(), "lib/libc64.so");
      if (!libc.exists()) {
        ResultBuckets.record("", PermissionState.error.name(), 0);
        return;
      }
    }
    final RandomAccessFile randomAccessFile;
    try {
      randomAccessFile = new RandomAccessFile(libc, "r");
      try {
        // Offset 18 of an ELF header is the 16-bit e_machine field.
        randomAccessFile.seek(18);
        final byte[] buffer = new byte[2];
        randomAccessFile.readFully(buffer);
        // The low byte comes first, matching little-endian ELF. For example, bytes 0x3E 0x00 give
        // 62 and the result 1, while 0xB7 0x00 give 183 and the result 0.
        final int machine = (buffer[0] & 255) | ((buffer[1] & 255) << 8);
        /* 3, x86; 62, amd64 */
        result = (machine == 3 || machine == 62) ? 1 : 0;
      } finally {
        randomAccessFile.close();
      }
    } catch (Exception e) {
      callStack.add(e.getStackTrace());
      ResultBuckets.record("", PermissionState.error.name(), 0);
      return;
    }
    ResultBuckets.record("", result, 1);
  }

  public static void reportContextClasses() {
    if (shouldDisable("")) return;
    // The names gathered in Draco.contextClassNames are recorded as a JSON array.
    final JSONArray array = new JSONArray(Draco.contextClassNames);
    ResultBuckets.record("", array, 1);
  }

  public static void reportStackClasses() {
    if (shouldDisable("")) return;
    if (load("")) return;

    int idx = 0;
    final JSONObject valueToPut = new JSONObject();
    String excludeClass = "";
    // Frames of initStackTrace are walked from index 0. A frame whose class repeats the one before
    // it is skipped, but the index still advances. The walk stops after the first frame from
    // android.app. or android.os., and that frame is included. For example, A, A, B,
    // android.os.Handler gives {"0":A,"2":B,"3":android.os.Handler}.
    for (final StackTraceElement ste : initStackTrace) {
      final String idxClass = ste.getClassName();
      try {
        if (!idxClass.equals(excludeClass)) valueToPut.put(String.valueOf(idx), ste.getClassName());
        if (ste.getClassName().contains("android.app.")) break;
        if (ste.getClassName().contains("android.os.")) break;
      } catch (Exception ignored) {
      }
      idx++;
      excludeClass = idxClass;
    }
    store("", valueToPut, true);
  }

  public static boolean isBatteryPresent() {
    // EXTRA_PRESENT defaults to true, so a snapshot without that extra counts as present. With no
    // snapshot at all the battery counts as absent.
    if (batteryStatus != null) return batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true);
    return false;
  }

  public static void reportSimCountry() {
    if (shouldDisable("")) return;
    String country;
    int success;
    if (getTelephonyManager() != null) {
      // getSimCountryIso returns the SIM's lowercase ISO country code, for example "us", or an
      // empty string when there is no SIM.
      country = getTelephonyManager().getSimCountryIso();
      success = 1;
    } else {
      country = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", country, success);
  }

  public static void reportCpuInfo() {
    if (shouldDisable("")) return;
    JSONObject jsonObject = new JSONObject();
    try {
      // /proc/cpuinfo is read first through a cat process and then directly as a fallback. The
      // exceptions field tells which route worked: 0 for the process, 1 for the file, or 2 when
      // both failed, which leaves only that field in the recorded object.
      final Process process = runtime.exec("cat /proc/cpuinfo");
      jsonObject = parseProperties(new BufferedReader(new InputStreamReader(process.getInputStream())));
      process.destroy();
      jsonObject.put("exceptions", 0);
    } catch (Exception e) {
      try {
        jsonObject = parseProperties(new BufferedReader(new FileReader("/proc/cpuinfo")));
        jsonObject.put("exceptions", 1);
      } catch (Exception inner_e) {
        try {
          callStack.add(inner_e.getStackTrace());
          jsonObject.put("exceptions", 2);
        } catch (JSONException ignored) {
        }
      }
    }
    ResultBuckets.record("", jsonObject, 1);
  }

  public static void reportDebuggable() {
    if (shouldDisable("")) return;
    if (getApplicationInfo() != null) {
      final int FLAG_DEBUGGABLE = 2;
      ResultBuckets.record("", ((getApplicationInfo().flags & FLAG_DEBUGGABLE) != 0), 1);
    } else {
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportDebuggerAttached() {
    if (shouldDisable("")) return;
    Object valueToPut;
    // isDebuggerConnected reports whether a JDWP debugger is attached at this moment.
    valueToPut = Debug.isDebuggerConnected();
    ResultBuckets.record("", valueToPut, 1);
  }

  public static void reportThirdPartyApps() {
    if (shouldDisable("")) return;
    if (load("")) return;

    Object valueToPut;
    if (getPackageManager() != null) {
      int thirdPartyLaunchers = 0;
      final List<ResolveInfo> resolveInfoList = getLauncherActivities();
      // Launcher activities are counted, not packages, so an app with two launcher activities adds
      // 2 when its FLAG_SYSTEM bit is clear.
      for (ResolveInfo r : resolveInfoList) if ((r.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) thirdPartyLaunchers++;
      valueToPut = thirdPartyLaunchers;
      store("", valueToPut, true);
    } else {
      valueToPut = PermissionState.error.name();
      ResultBuckets.record("", valueToPut, 0);
    }
  }

  public static void reportHttpAgent() {
    // http.agent is the runtime's default HTTP User-Agent string.
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("http.agent"), 1);
  }

  public static void reportHttpProxy() {
    // The four proxy values are JVM system properties. Each is null when not set and is recorded
    // with success 1 even then.
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("http.proxyHost"), 1);
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("http.proxyPort"), 1);
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("http.proxyUser"), 1);
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("http.nonProxyHosts"), 1);
  }

  public static void reportNetworkFeatures() {
    // The first three features are checked on every API level and ethernet only from API 24. The
    // else branch records four errors to match the four checks.
    if (getPackageManager() != null) {
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.nfc", "", 1);
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.usb.host", "", 1);
      if (!shouldDisable(""))
        FeatureChecker.putFeature("android.hardware.wifi.direct", "", 1);
      if (shouldDisable("")) return;
      if (apiLevel >= Build.VERSION_CODES.N)
        FeatureChecker.putFeature("android.hardware.ethernet", "", 1);
      else
        ResultBuckets.record("", PermissionState.unknown.name(), 0);
    } else {
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (!shouldDisable("")) ResultBuckets.record("", PermissionState.error.name(), 0);
      if (shouldDisable("")) return;
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  /**
   * Each line is split on ':' and used only when that gives exactly two parts. Names and values
   * are trimmed, and the first value for a name is kept. For example, "processor : 0" adds
   * processor=0, while a line such as "a : b:c" splits into three parts and is skipped. lines
   * counts every line read, blank ones included.
   */
  public static JSONObject parseProperties(BufferedReader reader) throws IOException, JSONException {
    final JSONObject fingerprintToPut = new JSONObject();
    String line;
    int lines = 0;
    while ((line = reader.readLine()) != null) {
      final String[] data = line.split(":");
      if (data.length == 2) {
        final String name = data[0].trim();
        if (!fingerprintToPut.has(name)) {
          try {
            fingerprintToPut.put(name, data[1].trim());
          } catch (Exception ignored) {
          }
        }
      }
      lines++;
    }
    // The reader is closed here, so the caller's stream or file is released only after a complete
    // read. It stays open if readLine throws.
    reader.close();
    fingerprintToPut.put("lines", lines);
    return fingerprintToPut;
  }

  public static void reportPlugged() {
    if (shouldDisable("")) return;
    Object batteryPluggedValue = null;
    int success = 0;
    if (isBatteryPresent() && batteryStatus != null) {
      // EXTRA_PLUGGED is 0 on battery, 1 on AC, 2 on USB and 4 on wireless.
      batteryPluggedValue = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
      success = 1;
    }
    if (batteryPluggedValue == null) batteryPluggedValue = PermissionState.unknown.name();
    ResultBuckets.record("", batteryPluggedValue, success);
  }

  @SuppressLint("PrivateApi")
  public static String getSystemProperty(String key) {
    try {
      Method get;
      Class<?> cls = Class.forName("android.os.SystemProperties");
      get = cls.getMethod("get", String.class);
      Object object = get.invoke(cls, key);
      if (object != null)
        return (String) object;
    } catch (Exception e) {
      callStack.add(e.getStackTrace());
    }
    return "";
  }

  public static void reportDeviceIdle() {
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    // isDeviceIdleMode exists from API 23. Older levels record unknown, and a missing PowerManager
    // records error.
    if (apiLevel >= Build.VERSION_CODES.M) {
      if (getPowerManager() != null) {
        valueToPut = getPowerManager().isDeviceIdleMode();
        success = 1;
      } else {
        valueToPut = PermissionState.error.name();
        success = 0;
      }
    } else {
      valueToPut = PermissionState.unknown.name();
      success = 0;
    }

    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportDeviceLocked() {
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    if (getKeyguardManager() != null) {
      // isDeviceLocked needs API 22 here, while isDeviceSecure and isKeyguardSecure are gated at
      // API 23.
      if (apiLevel >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        valueToPut = getKeyguardManager().isDeviceLocked();
        success = 1;
      } else {
        valueToPut = PermissionState.unknown.name();
        success = 0;
      }
    } else {
      valueToPut = PermissionState.error.name();
      success = 0;
    }

    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportDeviceSecure() {
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    if (getKeyguardManager() != null) {
      if (apiLevel >= Build.VERSION_CODES.M) {
        valueToPut = getKeyguardManager().isDeviceSecure();
        success = 1;
      } else {
        valueToPut = PermissionState.unknown.name();
        success = 0;
      }
    } else {
      valueToPut = PermissionState.error.name();
      success = 0;
    }

    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportInteractive() {
    if (shouldDisable("")) return;
    Object valueToPut = null;
    int success = 0;
    // isInteractive needs API 20 here. An older level and a missing PowerManager both record
    // unknown, not error.
    if (apiLevel > Build.VERSION_CODES.KITKAT && getPowerManager() != null) {
      valueToPut = getPowerManager().isInteractive();
      success = 1;
    }
    if (valueToPut == null) valueToPut = PermissionState.unknown.name();
    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportKeyguardLocked() {
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    if (getKeyguardManager() != null) {
      valueToPut = getKeyguardManager().isKeyguardLocked();
      success = 1;
    } else {
      valueToPut = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportAudioState() {
    if (getAudioManager() != null) {
      // Two keys are filled, whether music is playing and whether the speakerphone is on. Each has
      // its own gate, and the error branch records both keys.
      if (!shouldDisable(""))
        ResultBuckets.record("", getAudioManager().isMusicActive(), 1);
      if (shouldDisable("")) return;
      ResultBuckets.record("", getAudioManager().isSpeakerphoneOn(), 1);
    } else {
      if (!shouldDisable(""))
        ResultBuckets.record("", PermissionState.error.name(), 0);
      if (shouldDisable("")) return;
      ResultBuckets.record("", PermissionState.error.name(), 0);
    }
  }

  public static void reportKeyguardSecure() {
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    if (getKeyguardManager() != null) {
      if (apiLevel >= Build.VERSION_CODES.M) {
        valueToPut = getKeyguardManager().isKeyguardSecure();
        success = 1;
      } else {
        valueToPut = PermissionState.unknown.name();
        success = 0;
      }
    } else {
      valueToPut = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportSimState() {
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    if (getTelephonyManager() != null) {
      valueToPut = getTelephonyManager().getSimState();
      success = 1;
    } else {
      valueToPut = PermissionState.error.name();
      success = 0;
    }
    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportDataEnabled() {
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    if (apiLevel >= Build.VERSION_CODES.O) {
      if (getTelephonyManager() != null) {
        // isDataEnabled exists from API 26. Either of the two permissions lets the call go ahead
        // here.
        if (Draco.hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) ||
          Draco.hasPermission(android.Manifest.permission.MODIFY_PHONE_STATE)) {
          valueToPut = getTelephonyManager().isDataEnabled();
          success = 1;
        } else {
          valueToPut = PermissionState.no_permission.name();
          success = 0;
        }
      } else {
        valueToPut = PermissionState.error.name();
        success = 0;
      }
    } else {
      valueToPut = PermissionState.unknown.name();
      success = 0;
    }
    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportOsProperties() {
    // os.arch, os.name and os.version come from the runtime's system properties and describe its
    // architecture and kernel.
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("os.arch"), 1);
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("os.name"), 1);
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("os.version"), 1);
  }

  public static void reportSocksProxy() {
    // These four SOCKS proxy properties are each recorded as null when not set.
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("socksProxyHost"), 1);
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("socksProxyPort"), 1);
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("socksProxyVersion"), 1);
    if (!shouldDisable("")) ResultBuckets.record("", System.getProperty("java.net.socks.username"), 1);
  }

  public static void reportPowerSave() {
    if (!shouldDisable("")) {
      Object valueToPut;
      int success;
      // isPowerSaveMode exists from API 21, and older levels record unknown.
      if (getPowerManager() != null) {
        if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
          valueToPut = getPowerManager().isPowerSaveMode();
          success = 1;
        } else {
          valueToPut = PermissionState.unknown.name();
          success = 0;
        }
      } else {
        valueToPut = PermissionState.error.name();
        success = 0;
      }

      ResultBuckets.record("", valueToPut, success);
    }
  }

  // an unsupported property reads as 0 before Android P and as Integer.MIN_VALUE from Android P on
  public static void reportBatteryCurrentNow() {
    // BATTERY_PROPERTY_CURRENT_NOW is in microamperes. For example, on Android P an unsupported
    // property returns Integer.MIN_VALUE and records unknown, while 0 on P is recorded as a real
    // reading.
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
      if (getBatteryManager() != null) {
        final int result = getBatteryManager().getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        if ((result == 0 && apiLevel < Build.VERSION_CODES.P) || ((result == Integer.MIN_VALUE) && apiLevel >= Build.VERSION_CODES.P)) {
          valueToPut = PermissionState.unknown.name();
          success = 0;
        } else {
          valueToPut = result;
          success = 1;
        }
      } else {
        valueToPut = PermissionState.error.name();
        success = 0;
      }
    } else {
      valueToPut = PermissionState.unknown.name();
      success = 0;
    }

    ResultBuckets.record("", valueToPut, success);
  }

  // runs a command and reports whether it printed at least one line
  public static boolean commandHasOutput() {
    // Only the first line of output is read, then the process is destroyed in the finally block,
    // which runs whether or not reading succeeded. A launch or read failure saves a stack trace
    // and returns false.
    boolean hasOutput;
    Process process = null;

    try {
      process = runtime.exec(new String[]{Codec.decode(""), Codec.decode("")});
      final BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));
      hasOutput = stdInput.readLine() != null;
    } catch (Exception e) {
      callStack.add(e.getStackTrace());
      hasOutput = false;
    } finally {
      if (process != null) process.destroy();
    }
    return hasOutput;
  }

  public static void reportBatteryHealth() {
    if (shouldDisable("")) return;
    Object object;
    int success;
    if (isBatteryPresent() && batteryStatus != null) {
      // EXTRA_HEALTH is a BatteryManager health code, for example 2 for good and 3 for overheat.
      object = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
      success = 1;
    } else {
      object = PermissionState.unknown.name();
      success = 0;
    }
    ResultBuckets.record("", object, success);
  }

  public static void reportOperatorProps() {
    // Each property goes into the one JSON object inside its own try, so a failed put drops only
    // that field. The object is created before the gate, so a disabled key returns with nothing
    // recorded.
    final JSONObject result = new JSONObject();
    {
      if (shouldDisable("")) return;
      try {
        result.put("", getSystemProperty("gsm.operator.alpha"));
      } catch (Exception ignored) {
      }
      try {
        result.put("", getSystemProperty("gsm.sim.operator.alpha"));
      } catch (Exception ignored) {
      }
      try {
        result.put("", getSystemProperty("ro.product.board"));
      } catch (Exception ignored) {
      }
      try {
        result.put("", getSystemProperty("ro.product.brand"));
      } catch (Exception ignored) {
      }
      try {
        result.put("", getSystemProperty("ro.product.cpu.abi"));
      } catch (Exception ignored) {
      }
      try {
        result.put("", getSystemProperty("gsm.version.ril-impl"));
      } catch (Exception ignored) {
      }
      try {
        result.put("", getSystemProperty("ro.odm.build.fingerprint"));
      } catch (Exception ignored) {
      }
      try {
        result.put("", getSystemProperty("ro.vendor.build.fingerprint"));
      } catch (Exception ignored) {
      }
      try {
        // This is true when either boot serial property contains "emulator" in any letter case.
        // getSystemProperty returns an empty string instead of null, so toLowerCase has a string
        // to work on.
        result.put("", getSystemProperty("ro.boot.serialno").toLowerCase().contains("emulator") || getSystemProperty("ro.kernel.androidboot.serialno").toLowerCase().contains("emulator"));
      } catch (Exception ignored) {
      }
      ResultBuckets.record("", result, 1);
    }

  }

  public static void reportBatteryLevel() {
    if (shouldDisable("")) return;
    Object valueToPut;
    int success;
    if (isBatteryPresent() && batteryStatus != null) {
      final int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
      final int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
      // A missing level (-1), or a scale of zero or below, records error, and the scale check also
      // prevents dividing by zero. The percentage is truncated, so 45 of 50 gives 90 and 1 of 3
      // gives 33.
      if (level != -1 && scale > 0) {
        valueToPut = (int) (((float) level / (float) scale) * 100.0f);
        success = 1;
      } else {
        valueToPut = PermissionState.error.name();
        success = 0;
      }
    } else {
      valueToPut = PermissionState.unknown.name();
      success = 0;
    }
    ResultBuckets.record("", valueToPut, success);
  }

  public static void reportLocale() {
    if (!shouldDisable("")) {
      try {
        // getISO3Language and getISO3Country throw MissingResourceException when the locale has no
        // three-letter code, and that records error for that key only.
        ResultBuckets.record("", Locale.getDefault().getISO3Language(), 1);
      } catch (MissingResourceException e) {
        ResultBuckets.record("", PermissionState.error.name(), 0);
      }
    }

    if (!shouldDisable("")) {
      try {
        ResultBuckets.record("", Locale.getDefault().getISO3Country(), 1);
      } catch (MissingResourceException e) {
        ResultBuckets.record("", PermissionState.error.name(), 0);
      }
    }

    // The locale's display name is rendered in the default locale's own language, for example
    // "English (United States)".
    if (!shouldDisable("")) ResultBuckets.record("", Locale.getDefault().getDisplayName(), 1);
  }

}
