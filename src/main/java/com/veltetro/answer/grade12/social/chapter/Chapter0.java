/*
 * Shows one chapter as a vertical list of six image entries with native ads mixed in by a wrapping
 * adapter. onCreate builds the entry list and an ItemsAdapter, then starts Mobile Ads SDK
 * initialization. Only that callback calls adsload, which wraps the adapter and attaches it and a
 * LinearLayoutManager to the RecyclerView. A connectivity check at start can show a dialog whose
 * Ok button closes the screen.
 */
package com.veltetro.answer.grade12.social.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade12.social.R;
import com.veltetro.answer.grade12.social.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Chapter0 extends AppCompatActivity {
    /**
     * Assigned in onCreate and used only by adsload, so it must be set before the SDK callback
     * fires; the code does this by assigning it before calling initialize.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain content adapter; adsload wraps it instead of attaching it directly, so the list
     * shows nothing until ads setup has run.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog does not stop onCreate: the list and ad setup below still run, and
        // the activity ends only when the user taps Ok.
        if (!isConnected(Chapter0.this)) buildDialog(Chapter0.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }
        // Each SubjectData pairs an image URL with a label; here all six entries are labelled
        // "blank" and use the same URL.
        List<SubjectData> subject = new ArrayList<>();
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Looked up only after setContentView has inflated chapter_main; it stays without an
        // adapter or layout manager until adsload runs.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subject);
        //Initialize the SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs the name, description and latency of each mediation adapter under the tag
                // "MyApp"; an empty map logs nothing.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });

    }

    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the Native_Advanced_ID string
     * resource, the layout name "medium" and an ad item interval of 2, then installs it with a
     * vertical LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. For example, an active network of
     * neither type gives false even though it is up.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller must call show(); the message text
     * comes from the string resource text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Tapping Ok calls finish() on this activity. Because the builder keeps its default
        // cancelable setting, Back dismisses the dialog without closing the screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });

        return builder;
    }
}
