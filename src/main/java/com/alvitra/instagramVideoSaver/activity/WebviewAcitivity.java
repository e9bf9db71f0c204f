/*
 * Shows the page from the "URL" extra under a header that hides the user info and shows the
 * "Title" extra instead. The saved language is applied to the resources before the first load.
 * loadUrl sets up the web view and starts the load, and a swipe calls it again with the same
 * address. Page progress drives the refresh spinner, and link navigation stays in the same view.
 */
package com.alvitra.instagramVideoSaver.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvitra.instagramVideoSaver.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.WebviewBinding;
import app.util.LanguagePrefs;

import java.util.Locale;

public class WebviewAcitivity extends AppCompatActivity
{
    public WebviewBinding binding;
    public LanguagePrefs appSettings;
    public String title = "", url;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {   super.onCreate(savedInstanceState);

        binding = (WebviewBinding) DataBindingUtil.setContentView(this, R.layout.activity_webview);

        url = getIntent().getStringExtra("URL");

        title = getIntent().getStringExtra("Title");

        binding.header.userInfoLayout.setVisibility(View.GONE);
        binding.header.titleText.setVisibility(View.VISIBLE);
        binding.header.titleText.setText(title);

        binding.header.backButton.setOnClickListener(new View.OnClickListener()
        {   @Override
            public void onClick(View view)
            {   onBackPressed();
            }
        });

        appSettings = new LanguagePrefs(this);

        String language = appSettings.getLanguage();

        // A null saved language falls back to "en".
        if (language == null)
            language = "en";

        Locale locale = new Locale(language);

        Resources resources = getResources();

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        Configuration configuration = resources.getConfiguration();

        // This runs after setContentView, so it affects strings looked up from here on, not views
        // that were already inflated.
        configuration.locale = locale;

        resources.updateConfiguration(configuration, displayMetrics);

        // The spinner shows at once, and onProgressChanged turns it off when progress reaches 100.
        binding.swipeRefresh.setRefreshing(true);

        loadUrl(url);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {   @Override
            public void onRefresh()
            {
                loadUrl(url);
            }
        });

    }

    /**
     * Each call replaces both clients and sets the settings again before loading, so a refresh
     * repeats the whole setup. JavaScript is turned on for every page.
     */
    public void loadUrl(String url)
    {   binding.webView.setWebViewClient(new SameViewWebClient());

        binding.webView.setWebChromeClient(new WebChromeClient()
        {   @Override
            public void onProgressChanged(WebView view, int newProgress)
            {   if (newProgress == 100)
                    binding.swipeRefresh.setRefreshing(false);
                else
                    binding.swipeRefresh.setRefreshing(true);
            }
        });


        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        binding.webView.loadUrl(url);
    }


    public class SameViewWebClient extends WebViewClient
    {   public SameViewWebClient()
        {
        }

        @Override //keeps every navigation inside this web view
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {   view.loadUrl(url);

            // Returning true tells the web view that the app handled the request, while the
            // loadUrl call above does the actual navigation.
            return true;
        }

    }

}
