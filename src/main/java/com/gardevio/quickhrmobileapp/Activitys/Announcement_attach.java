/*
 * Displays one announcement attachment in a WebView and picks how to load it from the shape of the
 * extra. A local path opens directly, a page the WebView can render opens as is, and an office or
 * PDF link is wrapped in an embedded online viewer. A missing or blank extra stops after a toast
 * and leaves the WebView empty.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.R;

import java.io.File;

/** Shows the document whose remote URL or local path arrives in the "anouncement" extra. */
public class Announcement_attach extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_attach);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        findViewById(R.id.back_layout).setOnClickListener(v -> finish());
        webView = findViewById(R.id.attach_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowFileAccess(true);
        String url = getIntent().getStringExtra("anouncement");
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, "Not genetated", Toast.LENGTH_SHORT).show();
            return;
        }
        // The header shows the last path segment, e.g. "report.pdf" for ".../files/report.pdf", or
        // the whole string when the URI has no path segment.
        String name = Uri.parse(url).getLastPathSegment();
        ((TextView) findViewById(R.id.attach_name)).setText(name == null ? url : name);
        String lower = url.toLowerCase();
        if (url.startsWith("/")) {
            webView.loadUrl(Uri.fromFile(new File(url)).toString());
        } else if (!url.startsWith("http") || !(lower.contains(".doc") || lower.contains(".pdf") || lower.contains(".xls"))) {
            // Reached for anything not starting with "http" (https included), or for web links
            // with none of .doc, .pdf or .xls anywhere in them; contains also matches .docx and
            // .xlsx, which go to the viewer.
            webView.loadUrl(url);
        } else {
            // Document links go into an iframe pointing at the docs.google.com viewer; Uri.encode
            // keeps the link's own query characters from breaking up the viewer URL.
            webView.loadDataWithBaseURL(null, "<iframe src='https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url)
                    + "' width='100%' height='100%' style='border: none;'></iframe>", "text/html", "utf-8", null);
        }
    }
}
