/*
 * Presents a chapter screen as a vertical list of nine image entries with native ads placed among
 * them by a wrapping adapter. The entry list and ItemsAdapter are built in onCreate, and ad SDK
 * initialization starts there. When initialization completes, the callback runs adsload, which
 * creates the ad adapter around ItemsAdapter and attaches it to the RecyclerView. If the device
 * looks offline, a dialog is shown whose Ok button finishes the activity.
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

public class Chapter1 extends AppCompatActivity {
    /**
     * Found in onCreate and read later in adsload; the assignment comes before the SDK call, so it
     * is set when the callback uses it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter entries; it reaches the screen only wrapped inside the ad adapter that
     * adsload creates.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return early, so entries are still built and ads still load
        // behind it while the device is offline.
        if (!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);

        }
        // Three entries carry their own image URLs with labels 3Ack, 4Ack and 5Ack, followed by
        // six entries labelled "blank" that share one URL, nine in all.
        List<SubjectData> subject = new ArrayList<>();
        subject.add(new SubjectData("https://1.bp.blogspot.com/-qoiLtX20bYI/Xiarx_ixN1I/AAAAAAAARLI/8QM4F6-1Z580iHrFHLx_mZ4MS1BtAVUGQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_3.jpg", "3Ack"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-mxIKe5VoGBw/Xiar__ZjgoI/AAAAAAAARMs/I_78Ss90rbYMO2_vEAtPee-Ro_zK51oJACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_4.jpg", "4Ack"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-VFf7Q3FH_Hk/XiasKOiwfFI/AAAAAAAAROA/GMkFjVq4FC0R8QvAHRFntN7x61kKydVsgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_5.jpg", "5Ack"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Resolved after the layout is set; until adsload runs, the RecyclerView has neither an
        // adapter nor a layout manager and shows nothing.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subject);
        //Initialize the SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug line per mediation adapter reports its description and latency.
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
     * Builds the ad adapter from the native ad unit ID in Native_Advanced_ID, the content adapter,
     * the layout style "medium" and an interval of 2. It sets it on the RecyclerView and then adds
     * a LinearLayoutManager. It relies on mRecyclerView and itemsAdapter already being assigned by
     * onCreate.
     */
    private void adsload() {
        // This listener is empty, and the adapter below is built straight away without waiting for
        // it.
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
     * An active network that is connected or connecting is required first; then at least one of
     * the Wi-Fi or mobile networks must also be connected or connecting. With no active network,
     * netInfo is null and the method returns false at once.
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
     * Only builds the dialog and does not show it; onCreate calls show() on the result when the
     * check fails.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // The positive button ends the activity through finish(). A dismissal by Back or an
        // outside tap does not reach this listener, so the screen then stays open.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });

        return builder;
    }
}
