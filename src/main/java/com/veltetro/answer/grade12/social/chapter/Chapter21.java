/*
 * Presents one chapter's pages as image rows in a RecyclerView and interleaves native ads after
 * the ads SDK initializes. onCreate loads chapter_main, runs isConnected and shows the buildDialog
 * dialog when it is false, then builds the SubjectData list and an ItemsAdapter. The MobileAds
 * completion callback calls adsload, which wraps the adapter for ads and attaches it together with
 * a LinearLayoutManager. Because attachment happens only in that callback, the list remains blank
 * while initialization is pending.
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

public class Chapter21 extends AppCompatActivity {
    /**
     * Obtained in onCreate but given its adapter and layout manager only later, in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before MobileAds.initialize, because adsload reads it from the SDK
     * callback and would otherwise get null.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not halt onCreate; the list and ad setup below still execute without a
        // connection, and the activity ends only when Ok is pressed.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Insertion order is display order: five page images "64Ack" through "68Ack", then six
        // repeats of the blank.png entry labelled "blank", eleven rows in all.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-GeBA5uxnq9M/XiasabMS1sI/AAAAAAAARP8/kfCig5M7P68Dur8CWfkGyc_OxDsYnQ_CgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_64.jpg","64Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-e-daFTuQfE4/Xiasb6viyYI/AAAAAAAARQI/7Ligz5y09l0btT77N5nqfAtUQPJfeex0QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_65.jpg","65Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-zYpl94cLEcw/XiascfBzOmI/AAAAAAAARQQ/xk3bU9t-kRE9RsfTIp6RCK-HOusdeLd6QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_66.jpg","66Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-8fey22hlsYs/Xiasc8rDS5I/AAAAAAAARQU/stV7iL_YlislMjUcKRGvy5iYfc-QIRxyQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_67.jpg","67Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-2w16IpEWiYw/Xiasehi1VZI/AAAAAAAARQg/mj8wiQUdbNsexXJWo5yul59VPv-AUANJgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_68.jpg","68Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Must follow setContentView, since findViewById searches the current content view and
        // would return null before it.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);


        // The only path to adsload is this completion callback, so no rows appear until the SDK
        // signals it is ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter's name, description and latency at debug level under
                // "MyApp"; nothing here affects the list.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();

            }
        });
    }
    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter configured with the id in
     * R.string.Native_Advanced_ID, the "medium" style string and an interval of 2, and installs it
     * on mRecyclerView. Both fields must already be set, which onCreate guarantees by assigning
     * them before starting initialization.
     */
    private void adsload() {
        // Initialize the Google Mobile Ads SDK.

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the adapter to the RecyclerView in the usual way.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // RecyclerView draws no rows without a layout manager, so this call is required alongside
        // setAdapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Two checks must pass: an active network that is connected or connecting, and then Wi-Fi
        // or mobile reporting connected or connecting. A missing info object counts as
        // disconnected; an active network of another type alone still returns false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }
    /**
     * Returns the configured builder without showing it; the caller calls show(). The title is a
     * fixed literal string and the message is loaded from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                // Finishing the activity closes the chapter screen itself, not only the dialog.
                finish();
            }


        });


        return builder;

    }
}
