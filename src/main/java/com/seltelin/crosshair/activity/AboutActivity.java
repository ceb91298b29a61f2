package com.seltelin.crosshair.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.listener.CancelClickListener;

import b.b.k.h_2;

import com.seltelin.crosshair.R;

public class AboutActivity extends h_2 {

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        backButton = findViewById(R.id.back_about);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity(AboutActivity.this);
            }
        });

        // The three cards differ only in the asset page and the title they pass.
        CardView privacyPolicy = findViewById(R.id.privacy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "file:///android_asset/privacypolicy.html";
                String title = "Privacy Policy";
                showWebPage(AboutActivity.this, url, title);
            }
        });

        CardView iconsDeveloper = findViewById(R.id.icons_authors);
        iconsDeveloper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "file:///android_asset/icons.html";
                String title = "Logo Authors";
                showWebPage(AboutActivity.this, url, title);
            }
        });

        CardView licenseText = findViewById(R.id.licensetext);
        licenseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "file:///android_asset/licenses.html";
                String title = "Open Source Licenses";
                showWebPage(AboutActivity.this, url, title);
            }
        });
    }

    /**
     * Creates a new Dialog on every call instead of reusing one; source becomes the visible title
     * text, not a page address.
     */
    public static void showWebPage(AboutActivity activity, String url, String source) {
        final Dialog pageDialog = new Dialog(activity);
        Button closeDialog;

        pageDialog.setContentView(R.layout.dialog_ww);
        // Cancelable, so the back key also dismisses it.
        pageDialog.setCancelable(true);

        closeDialog = pageDialog.findViewById(R.id.close_license);
        TextView title = pageDialog.findViewById(R.id.title_source);
        title.setText(source);
        closeDialog.setOnClickListener(new CancelClickListener(activity, pageDialog));

        WebView pageView = pageDialog.findViewById(R.id.webView);
        pageView.loadUrl(url);

        pageDialog.show();
    }

    public static void closeActivity(AboutActivity activity) {
        activity.f.a();
    }

}
