/*
 * Displays one handbook attachment whose address arrives in the handbook intent extra. webviweload
 * configures the WebView, then loads document-like addresses through an HTML iframe and any other
 * address directly. The inner WebViewClient shows the loading indicators while a page loads and
 * hides them when it finishes. The back row simply finishes the activity.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.R;

public class HandbookAttach extends AppCompatActivity {
    String url,doc,info,ket,second;
    TextView  back;
    LinearLayout back_layout;
    WebView weview_payslip;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ImageView downlaod;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_handbook_attach);

        back_layout =findViewById(R.id.back_layout);
        back =findViewById(R.id.back);
        weview_payslip = findViewById(R.id.weview_payslip);
        progressBar = findViewById(R.id.progressBar_);
        progress_circle = findViewById(R.id.progress_circle);
        downlaod = findViewById(R.id.downlaod);


        Typeface iconFont2 = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(iconFont2);

        Intent intent = getIntent();
        // A missing extra leaves url null; the string calls in webviweload then throw and the
        // outer catch shows a toast.
        url=intent.getStringExtra("handbook");

        webviweload();

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // finish returns to whichever activity started this one.
             finish();
            }
        });

    }
    public void webviweload() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            progress_circle.setVisibility(View.VISIBLE);
            // WebView does not render document files itself, so they are embedded through the
            // Google Docs viewer. The url is encoded and appended to the viewer address.
            doc = "<iframe src='http://docs.google.com/gview?embedded=true&url=" + Uri.encode(url) + "' width='100%' height='100%' style='border: none;'></iframe>";
            // Setting the client before any load makes the first page pass through the indicator
            // callbacks below.
            weview_payslip.setWebViewClient(new WebViewClient());
            weview_payslip.requestFocus();
            WebSettings webSettings = weview_payslip.getSettings();
            weview_payslip.getSettings().setJavaScriptEnabled(true);
            weview_payslip.getSettings().setUseWideViewPort(true);
            weview_payslip.getSettings().setBuiltInZoomControls(true);
            weview_payslip.getSettings().setLoadWithOverviewMode(true);
            weview_payslip.getSettings().setSaveFormData(true);
            weview_payslip.getSettings().setSavePassword(true);
            weview_payslip.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // Serves cached resources whenever present, even if stale, and uses the network only
            // otherwise.
            weview_payslip.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            weview_payslip.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            weview_payslip.setScrollbarFadingEnabled(true);
            if (Build.VERSION.SDK_INT >= 19) {
                weview_payslip.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            else {
                weview_payslip.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            Log.d("payslip_url", url);
            // A substring match, not an extension check: report.docx contains .doc and a.pdf?dl=1
            // contains .pdf, so both go through the iframe; anything else is loaded as-is.
            if (url.contains(".doc") || url.contains(".pdf") || url.contains(".xlsx") || url.contains(".xlx")) {
                try {
                    // A null base URL makes the page load as about:blank, and the iframe then
                    // fetches the viewer itself.
                    weview_payslip.loadDataWithBaseURL(null, doc, "text/html", "utf-8", null);

                } catch (Exception ex) {
                    weview_payslip.setVisibility(View.GONE);
                    Toast.makeText(HandbookAttach.this, "Not genetated", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();


                }
            } else {

                weview_payslip.loadUrl(url);

            }

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(HandbookAttach.this, "Not genetated", Toast.LENGTH_SHORT).show();

        }}
    /**
     * Keeps both loading indicators in step with the WebView: shown when a page starts or a link
     * is followed, hidden when the page finishes.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress_circle.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returns true after loading the url itself, so every navigation stays in this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progress_circle.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            progress_circle.setVisibility(View.GONE);
        }
    }
}
