/*
 * Shows one chapter's answer pages as a scrolling list with native ads placed among the rows.
 * onCreate sets the layout and shows an offline dialog when isConnected finds no Wi-Fi or mobile
 * link. It then builds a list of image URL and label pairs and wraps it in an ItemsAdapter. The
 * RecyclerView gets an adapter only inside the Mobile Ads initialization callback, where adsload
 * wraps itemsAdapter in an AdmobNativeAdAdapter. Both fields must therefore be set before that
 * callback fires.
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
import java.util.Map;

public class Chapter11 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries. It is never attached to the list directly; it is only passed into
     * the native ad adapter in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the connection check, so findViewById below finds the list
        // whether or not the dialog is shown.
        setContentView(R.layout.chapter_main);

        // check connection
        if (!isConnected(Chapter11.this)) buildDialog(Chapter11.this).show();
        else setContentView(R.layout.chapter_main);

        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-QI1t31ZHF50/Xiar1m99M2I/AAAAAAAARLk/83hVNPQo3ZQxjnViBw13RFotk5fkfbgAQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_33.jpg","33Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-aadwRBh8IbA/Xiar3iOq7CI/AAAAAAAARLw/JRpfD0YOk-YyPze1H8mPdf5Wd5oEiaJXgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_34.jpg","34Ack"));

        // The six entries labelled blank all share one image URL, which brings the list to eight
        // entries in display order.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter11.this, subjectData);

        // Setup carries on even when the offline dialog is showing, so ads are still initialized
        // in that case. The list stays empty until this listener runs.
        MobileAds.initialize(Chapter11.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                // This is the only call site, so the ad adapter is built only after the SDK
                // reports its status.
                adsload();
            }
        });
    }

    private void adsload() {
        // Initializes the SDK again with an empty listener. Nothing waits for it, so the builder
        // below runs straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Initialize AdmobNativeAdAdapter builder
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter
                .Builder
                .with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium")
                .adItemInterval(2)
                .build();

        // Add the AdmobNativeAdAdapter in the RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out no rows without a layout manager, so this call and the adapter
        // above are both needed before anything appears.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter11.this));
    }

    // network check
    public boolean isConnected(Context context) {
        // Returns true only when an active network exists, is connected or connecting, and the
        // Wi-Fi or mobile entry is also connected or connecting.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Example: on Wi-Fi, wifiInfo reports connected, so the result is true even if
                // mobileInfo is null. If both entries are null or down, the result is false
                // despite the active network.
                return (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting());
            }
        }
        return false;
    }
    // network check
    public androidx.appcompat.app.AlertDialog.Builder buildDialog(Context c) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok finishes this activity, so the list is never seen after the offline
                // dialog is dismissed this way.
                finish();
            }
        });

        return builder;
    }
}
