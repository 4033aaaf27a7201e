/*
 * Lists a short chapter of page images with native ads added among them. onCreate sets the layout
 * and checks the connection. Offline, it shows a dialog that finishes the activity on Ok, and
 * setup continues regardless. It builds the rows and ItemsAdapter, then starts Mobile Ads, whose
 * completion callback logs each adapter status and calls adsload. adsload wraps itemsAdapter for
 * ads and attaches it with a layout manager, so the list is empty until initialization completes.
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

public class Chapter3 extends AppCompatActivity {

    /**
     * Receives its adapter and layout manager only from adsload, after ad initialization.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must exist before the ads callback, because adsload passes it to the ad adapter as the inner
     * adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog only informs the user; onCreate keeps running and sets up the list while
        // offline.
        if (!isConnected(Chapter3.this)) buildDialog(Chapter3.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eight rows: two page images labelled with their page number plus "Ack", then six rows
        // sharing one blank image and the label "blank".
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-_NV7yPOn1CU/XiasVUaHUnI/AAAAAAAARPY/GrgTN6zloqoRoNHAeqMSJgoKBXcFrByiwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_6.jpg",
                "6Ack"));//(1)
        items.add(new SubjectData("https://1.bp.blogspot.com/-aQSGDIQxWtM/XiiS8lzuhEI/AAAAAAAARnI/VESoI179AhcrbVJSAraRGD8d5_9pq5VEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_7.jpg",
                "7Ack"));//(2)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(3)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(4)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(5)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(6)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(7)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(8)

        // Set before the initialize call, because its callback invokes adsload, which reads both
        // fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each status map entry is logged with its description and latency under the tag
                // MyApp, then ads are loaded.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }
    /**
     * Creates AdmobNativeAdAdapter from the Native_Advanced_ID resource, itemsAdapter, "medium"
     * and interval 2, and installs it with a vertical LinearLayoutManager.
     */
    private void adsload() {
        // Completion of this call is ignored; the ad adapter is built immediately after it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // AdmobNativeAdAdapter wraps itemsAdapter and inserts native ads into its data set.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set the AdapterView layout as normal.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    // Check internet connection
    public boolean isConnected(Context context) {
        boolean connected;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only if the active network is connected or connecting and the Wi-Fi or mobile
        // network is as well. If there is no active network, it returns false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            //we are connected to a network
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                connected = true;
            else connected = false;
        } else {
            connected = false;
        }
        return connected;
    }

    /**
     * Returns the builder unshown. It has a fixed title, the text resource as its message, and an
     * Ok button.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Finishes this activity rather than anything tied to the context argument.
                finish();
            }
        });
        return builder;
    }
}
