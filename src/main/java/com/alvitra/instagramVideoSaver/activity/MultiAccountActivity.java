/*
 * Shows the signed-in user's name, username and profile picture in a header and lists the stored
 * accounts in a vertical RecyclerView. The account list is kept in the "MultiUserList" preference
 * as JSON. Gson turns it into MultiUserModel objects, which go to MultiAccountAdapter. Tapping the
 * add-account text opens LoginWebviewActivity so another account can sign in.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.MultiUserModel;
import com.google.gson.Gson;

import app.adapter.MultiAccountAdapter;
import app.databinding.AccountListBaseBinding;
import app.listeners.MultiUserListTypeToken;
import app.util.PrefManager;

import java.util.ArrayList;

public class MultiAccountActivity extends AppCompatActivity {

    public MultiAccountActivity context;
    public PrefManager prefs;
    public ArrayList<MultiUserModel> multiUsers;
    public AccountListBaseBinding binding;
    public MultiAccountAdapter multiUserAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AccountListBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_multi_account);
        context = MultiAccountActivity.this;
        prefs = PrefManager.getInstance(context);
        multiUsers = new ArrayList<>();


        binding.headerBinding.backButton.setOnClickListener(view -> onBackPressed());

        // Each header value is read with an empty-string default. Any exception while filling the
        // texts or starting the Glide load is only printed, so the list below is still set up.
        try {
            binding.headerBinding.fullNameText.setText(prefs.prefs.getString("Fullname", ""));
            binding.headerBinding.userNameText.setText(prefs.prefs.getString("Username", ""));
            Glide.with(context).load(prefs.prefs.getString("ProfileImageUrl", "")).into(binding.headerBinding.profileImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.accountList.setLayoutManager(linearLayoutManager);
        binding.accountList.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);


        Gson gson = new Gson();
        // Only a non-empty stored string is parsed. With nothing stored, the RecyclerView never
        // gets an adapter and stays blank, and multiUsers stays the empty list created above.
        if (PrefManager.getInstance(context).prefs.getString("MultiUserList", "") != null && !PrefManager.getInstance(context).prefs.getString("MultiUserList", "").equals("")) {
            // The type token's getType() gives Gson the generic target type, so the JSON array
            // comes back as a list of MultiUserModel rather than raw maps.
            multiUsers = gson.fromJson(prefs.prefs.getString("MultiUserList", ""), new MultiUserListTypeToken().getType());
            multiUserAdapter = new MultiAccountAdapter(context, multiUsers);
            binding.accountList.setAdapter(multiUserAdapter);
            multiUserAdapter.notifyDataSetChanged();
        }
        // The new account is added by the login screen, not here. This list is read only in
        // onCreate, so it changes only when the activity is created again.
        binding.addAccountText.setOnClickListener(view -> {
            startActivity(new Intent(context, LoginWebviewActivity.class));
        });

    }
}
