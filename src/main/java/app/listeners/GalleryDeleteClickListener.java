/*
 * Asks the user to confirm before deleting the file shown in the gallery pager. "Yes" deletes the
 * File at the pager's current index. Only when the delete succeeds does it remove the entry from
 * images, refresh pagerAdapter, show a toast, and leave the screen once no files remain. "No"
 * cancels the dialog. The tap is logged when the dialog opens, whether or not the user confirms.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.GalleryFullViewActivity;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

public class GalleryDeleteClickListener implements View.OnClickListener{

    public final GalleryFullViewActivity activity;

    public GalleryDeleteClickListener(GalleryFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.activity);
        String okText = activity.getResources().getString(R.string.yes);
        DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If delete() returns false, the list and the pager stay unchanged and no message
                // is shown.
                if ( activity.images.get(activity.binding.viewPager.getCurrentItem()).delete()) {
                    int currentItem = activity.binding.viewPager.getCurrentItem();
                    // Removes by index: with three files and the current item at 1, index 1 is
                    // removed and the pager is left with two pages.
                    activity.images.remove(currentItem);
                    activity.pagerAdapter.notifyDataSetChanged();
                    AppUtils.showToast(activity.activity, activity.getResources().getString(R.string.file_deleted));
                    // Deleting the last file returns to the previous screen instead of showing an
                    // empty pager.
                    if (activity.images.size() == 0) {
                        activity.onBackPressed();
                    }
                }
            }
        };
        String cancelText = activity.getResources().getString(R.string.no);
        DialogInterface.OnClickListener cancelClick = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        // Both buttons are configured on dialogBuilder before create() builds the dialog.
        dialogBuilder.setPositiveButton(okText, okClick);
        dialogBuilder.setNegativeButton(cancelText, cancelClick);
        AlertDialog dialog1 = dialogBuilder.create();
        dialog1.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        dialog1.show();

        // Logged on every tap, before the user answers the dialog.
        Bundle params = new Bundle();
        params.putString("Click", "Delete");
        activity.analytics.logEvent("GallFullAc", params);
    }
}
