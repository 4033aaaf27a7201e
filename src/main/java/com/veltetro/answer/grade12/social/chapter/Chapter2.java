/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate sets the
 * chapter_main layout, checks connectivity with isConnected and, when offline, shows the dialog
 * from buildDialog. It then builds a list of SubjectData entries (image URL plus label) and wraps
 * it in an ItemsAdapter. Only after the Mobile Ads SDK reports initialization does adsload attach
 * an ad-wrapping adapter to the RecyclerView, so the list stays empty until then.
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

public class Chapter2 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Set in onCreate before ads initialize; adsload reads it, so it must be assigned before the
     * SDK callback fires.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate does not return, so the list and ad setup
        // below still run; only Ok on the dialog ends the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // List order is row order: three page images labelled "3Ack" to "5Ack", then six entries
        // repeating one blank.png labelled "blank", nine rows in all.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-qoiLtX20bYI/Xiarx_ixN1I/AAAAAAAARLI/8QM4F6-1Z580iHrFHLx_mZ4MS1BtAVUGQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_3.jpg","3Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-mxIKe5VoGBw/Xiar__ZjgoI/AAAAAAAARMs/I_78Ss90rbYMO2_vEAtPee-Ro_zK51oJACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_4.jpg","4Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-VFf7Q3FH_Hk/XiasKOiwfFI/AAAAAAAAROA/GMkFjVq4FC0R8QvAHRFntN7x61kKydVsgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_5.jpg","5Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Looks the view up in the content view set above, so it must come after setContentView or
        // it returns null.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);


        // The adapter is attached only from this callback, so the RecyclerView shows nothing until
        // the SDK finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per mediation adapter under the tag "MyApp"; this does not
                // change what is displayed.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();

            }
        });
    }
    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the ad unit id in
     * R.string.Native_Advanced_ID, the style "medium" and an interval of 2, then installs it on
     * mRecyclerView.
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
        // Without a layout manager RecyclerView lays out no rows, so this is required.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True only if an active network exists and, in addition, the Wi-Fi or mobile info reports
        // connected or connecting; a device whose only active link is neither type gets false, and
        // null infos count as disconnected.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }
    /**
     * Returns the builder unshown, so the caller must call show(); the title is a fixed literal
     * and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                // finish() closes the whole activity, not just the dialog.
                finish();
            }


        });


        return builder;

    }
}
