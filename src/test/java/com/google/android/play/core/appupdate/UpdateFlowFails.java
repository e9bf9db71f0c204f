/*
 * Play Core update manager for tests: it offers an immediate update as available, yet always fails
 * to start the update flow. Tests use it to see how the app copes when the update cannot begin.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** For tests: a store that offers an immediate update whose flow cannot be started. */
public class UpdateFlowFails extends AppUpdateManager {
    public static AppUpdateInfo immediateUpdate() {
        return new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE) {
            @Override
            public boolean isUpdateTypeAllowed(int appUpdateType) {
                // Only IMMEDIATE is allowed, so a flexible update is never offered.
                return appUpdateType == AppUpdateType.IMMEDIATE;
            }
        };
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("the update flow could not start");
    }
}
