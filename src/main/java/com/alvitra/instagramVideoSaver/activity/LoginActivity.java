/*
 * Offers two ways in: the login button opens LoginWebviewActivity, and the continue button opens
 * InstagramActivity once storage read and write permissions are held. On API 23 and later,
 * checkAndRequestPermissions requests whatever is missing under code 101, and
 * onRequestPermissionsResult opens InstagramActivity when the first result is granted; below API
 * 23 it opens at once. The activity field must be set in onCreate before any check runs, since the
 * check uses it as context.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alvitra.instagramVideoSaver.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.LoginBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity
{
    public LoginBaseBinding binding;
    /**
     * Self reference set in onCreate; the static permission check and the click listeners use it
     * as context.
     */
    public LoginActivity activity;
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Returns true only when every entry of permissions is already granted; otherwise it requests
     * just the missing ones and returns false, leaving the outcome to onRequestPermissionsResult.
     * With all granted and code 101 it also opens InstagramActivity; any other code only returns
     * true.
     */
    public static boolean checkAndRequestPermissions(LoginActivity loginActivity, final int requestCode) {
        boolean result = false;
        List<String> permissionNeeded = new ArrayList<>();

        for (String permission : loginActivity.permissions) {
            if (ContextCompat.checkSelfPermission(loginActivity.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionNeeded.add(permission);
            }
        }

        if (!permissionNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(loginActivity.activity, permissionNeeded.toArray(new String[0]), requestCode);
            result = false;
        } else {
            if (requestCode == 101) {
                Intent intent = new Intent(loginActivity.activity, InstagramActivity.class);
                loginActivity.startActivity(intent);
            }
            result = true;
        }
        return result;
    }
    @Override
    public void onBackPressed() {
        finish();
        // finishAffinity also closes the activities beneath this one in the task, so back leaves
        // the app instead of returning to an earlier screen.
        finishAffinity();
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        activity = this;
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoginWebviewActivity.class);
                startActivity(intent);
            }
        });
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermissions(LoginActivity.this, 101);
               } else {
                    Intent intent = new Intent(activity, InstagramActivity.class);
                    startActivity(intent);
                }
           }
        });
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 101) {
            // Only the first result is checked; the request carried only the missing permissions,
            // so index 0 is the first of those.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(activity, InstagramActivity.class));
            }
        }
    }
}
