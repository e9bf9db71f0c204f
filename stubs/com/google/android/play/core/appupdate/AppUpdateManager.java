// Stand-in for Play Core's AppUpdateManager: the store always answers "no update available".
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    AppUpdateManager() {
    }

    /**
     * The task is already complete, while the real one completes only after the store answers.
     */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        // There is never an update, so no flow starts.
        return false;
    }
}
