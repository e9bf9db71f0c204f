/*
 * Shows a static help screen, with the shared toolbar switched to a plain title and a back button
 * that closes it.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvitra.instagramVideoSaver.R;

import app.databinding.HelpBinding;

public class HelpActivity extends AppCompatActivity {

    public HelpBinding binding;
    public HelpActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        activity = this;
        binding.toolbar.userInfoLayout.setVisibility(View.GONE);
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.titleText.setText(activity.getResources().getString(R.string.help_title));
        // The back button runs the normal back handling, which finishes this activity unless
        // something else consumes it.
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
