/*
 * Displays a chapter's answer pages as scrolling images with native ads placed among the rows.
 * onCreate inflates the layout and checks connectivity through isConnected, and if that fails it
 * shows a dialog whose Ok button finishes the activity. It then builds the page list and an
 * ItemsAdapter over it. Mobile Ads initialization is started next, and its completion callback
 * runs adsload. adsload wraps itemsAdapter in an AdmobNativeAdAdapter and attaches it with a
 * linear layout manager. The order matters because adsload reads both fields set earlier in
 * onCreate.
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

public class Chapter13 extends AppCompatActivity {

    /**
     * Found in onCreate but given an adapter and layout manager only in adsload, so it stays empty
     * until ad initialization finishes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created before the ad initialization call, which guarantees it is non-null when the callback
     * reaches adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout before the connection check lets findViewById below succeed whichever
        // branch is taken.
        setContentView(R.layout.chapter_main);

        // check connection
        if (!isConnected(Chapter13.this)) buildDialog(Chapter13.this).show();
        else setContentView(R.layout.chapter_main);

        // Each entry pairs an image URL with a label, and rows follow insertion order: eight page
        // images first.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-tVmSt-bDJPY/Xiar9Dy2hYI/AAAAAAAARMU/DCD1Pq9-pd0EL4EKbvNkp6YZUPjrS0fIgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_37.jpg","37Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-TVMKFv2akl8/Xiar9ovYsqI/AAAAAAAARMY/d8bSLlHABM4zxiC4uUKet0e_F1E_FB2cwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_38.jpg","38Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-FgE940QN1fc/Xiar94blwAI/AAAAAAAARMc/AFVHr6ZGKX0tv144HT_8jZqopONpzAcPwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_39.jpg","39Ack"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-MfXtlEtmsj8/XiasAjut2OI/AAAAAAAARMw/nnsAlc3uHLwebzJEqaQA_joIXiM59PWcACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_40.jpg","40Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-HotS_PhZbgU/XiasBdrbHeI/AAAAAAAARM0/dwDJtuiqreQUJREqLwf-amJzOzrLCYHRQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_41.jpg","41Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-4ZCYm2zO508/XiasDUbkGjI/AAAAAAAARNI/buupt7wL8wknDgJW3LdH_hjZEbxvLKTwQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_42.jpg","42Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-HXvMClfIScg/XiasDlxqPOI/AAAAAAAARNE/vDb8QXwwVs0Z-So-Tat0ReHt1WI6IpJ6wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_43.jpg","43Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-MIJKh1T3Z3k/XiasEM1idYI/AAAAAAAARNM/zcViTzDr37MPPJbYrb7HFv8AHJs_e7LfACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_44.jpg","44Ack"));

        // Six trailing entries labelled blank reuse a single image URL, making fourteen entries in
        // all.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // This lookup depends on setContentView having run with a layout that contains
        // recycler_view.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter13.this, subjectData);

        // Runs even after the offline dialog is shown, since that branch does not return early.
        // The listener fires once the SDK finishes initializing.
        MobileAds.initialize(Chapter13.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                // Placed after the logging loop, so the ad adapter is built only once the SDK has
                // reported its adapter statuses.
                adsload();
            }
        });
    }

    /**
     * Runs only from the initialization callback in onCreate and relies on itemsAdapter and
     * mRecyclerView having been set there.
     */
    private void adsload() {
        // A second initialization call with an empty listener. The builder below does not wait for
        // it.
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
        // Without a layout manager the RecyclerView lays out no rows, so this line is needed for
        // the wrapped adapter's items to be drawn.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter13.this));
    }

    // network check
    public boolean isConnected(Context context) {
        // Queries the connectivity service for the default network first, then for the Wi-Fi and
        // mobile entries.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // The result is true if mobile or Wi-Fi is connected or connecting. For example,
                // an active network with both entries null still returns false here.
                return (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting());
            }
        }
        // Covers a missing active network, or one that is neither connected nor connecting.
        return false;
    }
    // network check
    public androidx.appcompat.app.AlertDialog.Builder buildDialog(Context c) {

        // Returns an unshown builder whose title is a fixed string and whose message is the text
        // string resource; the caller shows it.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok closes the activity, because the dialog offers no option to retry
                // the connection.
                finish();
            }
        });

        return builder;
    }
}
