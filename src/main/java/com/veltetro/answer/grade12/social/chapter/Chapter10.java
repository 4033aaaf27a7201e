/*
 * Displays a chapter screen as a vertical list of eleven image entries with native ads inserted by
 * an adapter that wraps the content adapter. onCreate prepares the list and ItemsAdapter, then
 * asks the Mobile Ads SDK to initialize. The completion callback logs each mediation adapter's
 * status and calls adsload. That method builds the wrapping ad adapter and attaches it with a
 * LinearLayoutManager to the RecyclerView. When no usable network is found, a dialog offers an Ok
 * button that finishes the activity.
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

public class Chapter10 extends AppCompatActivity {
    /**
     * Set in onCreate before the SDK call and used later by adsload from the SDK callback; that
     * order keeps it non-null when the callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter for the chapter entries; the RecyclerView never receives it directly, only
     * through the ad adapter.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline, the dialog appears over the screen but onCreate carries on, so the list
        // and ad setup still proceed until Ok closes the activity.
        if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }
        // Five entries have their own image URLs labelled 28Ack through 32Ack, then six "blank"
        // entries share a single URL, giving eleven entries.
        List<SubjectData> subject = new ArrayList<>();
        subject.add(new SubjectData("https://1.bp.blogspot.com/-NFle5QpTH9U/XiarvRB8v5I/AAAAAAAARK0/kucy6nGZODgCxg9NdcjZUTa5JwYUMqt3wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_28.jpg", "28Ack"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-h09K364Sj-M/Xiarw_iSR8I/AAAAAAAARLA/gBemEVzqXEcE1NguCPpL_9YkvRlz8cxpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_29.jpg", "29Ack"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-a5nrKnmHDEM/XiaryWBMxBI/AAAAAAAARLM/vwvGeGS6_3glyMBPMX9OlczZdo9zxHvTQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_30.jpg", "30Ack"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-BBv16K9cg1k/Xiar0JOipuI/AAAAAAAARLY/Q2kFC47YrNYDWogk5cW6KKrjTH-8UQwuACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_31.jpg", "31Ack"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-zX1BCXWmILk/Xiar1Gz-c0I/AAAAAAAARLg/eSdID4wnc6kWqPxxyjSG02JxDrJdQDJwgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_32.jpg", "32Ack"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Fetched once the chapter_main layout is in place; the view stays empty until adsload
        // gives it an adapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subject);
        //Initialize the SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each key is a mediation adapter class name; its description and latency are
                // written to the debug log under "MyApp".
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
     * Creates the AdmobNativeAdAdapter from the Native_Advanced_ID resource, itemsAdapter, the
     * "medium" layout name and an ad item interval of 2. It installs that adapter first and then a
     * vertical LinearLayoutManager. Both fields must already be assigned, which onCreate
     * guarantees before this can run.
     */
    private void adsload() {
        // The empty listener here has no effect on the code after it, which builds and attaches
        // the ad adapter immediately.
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
     * Two-stage check: a null or disconnected active network gives false straight away. Otherwise
     * the result is true only if the Wi-Fi or mobile network reports connected or connecting. So a
     * device whose only active link is neither type counts as offline.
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
     * Returns an unshown builder with a fixed title and a message taken from the text string
     * resource; showing it is left to the caller.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Ok finishes this activity and is the only path in this class that closes the screen.
        // Cancelling the dialog with Back leaves the activity running because cancelable keeps its
        // default.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });

        return builder;
    }
}
