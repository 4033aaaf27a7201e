/*
 * Displays page images from URLs as a RecyclerView list interleaved with native ads, and closes
 * via a dialog when no network is present. onCreate sets the layout, runs the connectivity check
 * and collects eleven SubjectData rows, five pages then six "blank" rows. It wraps them in
 * ItemsAdapter and begins Mobile Ads initialization. When the SDK calls back, adsload wraps
 * itemsAdapter in an AdmobNativeAdAdapter and sets it on mRecyclerView, so the list is populated
 * only after initialization completes, using fields assigned earlier in onCreate.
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

public class Chapter24 extends AppCompatActivity {
    /**
     * Stored as a field because the adapter and layout manager are attached later, in adsload, not
     * in onCreate.
     */
    private RecyclerView mRecyclerView;
    /**
     * The content adapter built from the row list; adsload wraps it, so it must exist before
     * MobileAds.initialize is called.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Runs a single connectivity check at creation. If it fails, the dialog appears, but the
        // list is still built and ad initialization still begins.
        if (!isConnected(Chapter24.this)) buildDialog(Chapter24.this).show();
        else {
            // Replacing the content view rebuilds the view tree, so the RecyclerView lookup below
            // must follow this branch.
            setContentView(R.layout.chapter_main);
        }
        // Gather some content for our single pane RecyclerView list
        ArrayList<SubjectData> contentItems = new ArrayList<>();
        // The list keeps the order of these calls; each row gets an image URL and a label.
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-TxKdxe5P7so/Xiasp6qw1VI/AAAAAAAARRw/o29ODQizAbIGrxvf0QFOsH4daamfh65gQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_77.jpg", "77Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-9MoLDPVCCD0/XiasqJk7dNI/AAAAAAAARR0/ovnsexXV5acpIJ0B3k1aCUlahRgC1c0_ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_78.jpg", "78Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-SD4AsJM1fbs/XiasqOQDMMI/AAAAAAAARR4/dwt27THukaoiQmk10HyrLHLE2ZJqzwRKwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_79.jpg", "79Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-n3-RnVLeuPA/XiasreWB8kI/AAAAAAAARSM/alW83ClSeN8SMynYLXh2uAm0G8GiaeSNACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_80.jpg", "80Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-MA9SD2VyIgY/Xiasr9GVKQI/AAAAAAAARSQ/UjkQgk3GMkoF8ceS5PoFj_su3uaFPPLzACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_81.jpg", "81Ack"));

        // After the five pages come six rows that share a single URL and the label "blank", eleven
        // rows in total.
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Find our RecyclerView in the layout
        mRecyclerView = findViewById(R.id.recycler_view);
        // Create the Adapter that binds our data source to our RecyclerView
        itemsAdapter = new ItemsAdapter(this, contentItems);

        // Initialize Admob SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Invoked once the SDK is ready. It logs each adapter's name, description and
                // latency under "MyApp", then runs adsload; before that, mRecyclerView has no
                // adapter at all.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Keys are read from this map's keySet, so each get returns a present entry.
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
     * Builds an AdmobNativeAdAdapter around itemsAdapter and installs it on mRecyclerView along
     * with a vertical LinearLayoutManager. The RecyclerView only ever sees the ad-wrapping
     * adapter.
     */
    private void adsload() {
        // Initialize Admob SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Set up the ad adapter for our recycler view
        AdmobNativeAdAdapter.Builder builder = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium");

        // Set the interval at which ads repeat
        builder.adItemInterval(2);
        // The builder is passed the ad unit id from R.string.Native_Advanced_ID, the content
        // adapter, "medium" and an ad interval of 2. AdmobNativeAdAdapter decides how these
        // combine into list positions.
        AdmobNativeAdAdapter admobNativeAdAdapter = builder.build();

        // Set adapter to recycler view
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LinearLayoutManager for the RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if an active network is connected or connecting and the Wi-Fi or mobile network is
     * also connected or connecting. With no active network the result is false. With an active
     * network of another type, while Wi-Fi and mobile are both down, the result is also false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            if (info.isConnectedOrConnecting()) {
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Each per-type NetworkInfo may be null, so the null checks come before
                // isConnectedOrConnecting is read.
                if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else return false;
        } else return false;
    }

    /**
     * Returns the builder without showing it; onCreate calls show() on the result.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // A fixed literal supplies the title, while the message text is taken from R.string.text.
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok finishes this activity, so the user leaves the screen, not just the dialog.
                finish();
            }
        });
        return builder;
    }
}
