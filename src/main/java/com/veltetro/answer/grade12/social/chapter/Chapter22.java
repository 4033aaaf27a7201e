/*
 * Shows a scrolling list of page images loaded from URLs with native ads mixed in, and offers a
 * close-only dialog when no network is found. onCreate sets the layout, runs the connectivity
 * check, builds nine SubjectData rows (three pages, then six "blank" rows), wraps them in
 * ItemsAdapter and starts Mobile Ads initialization. Only the initialization callback calls
 * adsload, which wraps itemsAdapter in an AdmobNativeAdAdapter and attaches it to mRecyclerView,
 * so the list appears only once the SDK reports back.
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

public class Chapter22 extends AppCompatActivity {
    /**
     * Kept as a field because adsload runs later, from the SDK callback, and attaches the adapter
     * and layout manager to it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before MobileAds.initialize is called, because adsload reads it when
     * wrapping it in the ad adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The check runs once, at creation. When offline, the dialog is shown, but onCreate still
        // goes on to build the list and start ad initialization.
        if (!isConnected(Chapter22.this)) buildDialog(Chapter22.this).show();
        else {
            // Setting the layout again replaces the view tree, so the findViewById lookup below
            // has to stay after this branch.
            setContentView(R.layout.chapter_main);
        }
        // Gather some content for our single pane RecyclerView list
        ArrayList<SubjectData> contentItems = new ArrayList<>();
        // Rows appear in the order they are added, and each one pairs an image URL with a label.
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-W7C_kfeZAh8/XiasfweJmVI/AAAAAAAARQo/kCw64UtdbqwaBe3H6HlIdo_5yZkaP8xhACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_69.jpg", "69Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-8yOLx8wQmlA/XiashrT98hI/AAAAAAAARQ4/rB4BHHiu1QYIHovh8qpaDj3BLWZ1UxZJACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_70.jpg", "70Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-4RAhbPnwwNM/XiasjO9MehI/AAAAAAAARRA/JlhWWvri2Vw13xeFPlrIqtq01BaE8GHdwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_71.jpg", "71Ack"));

        // The six trailing rows repeat one URL and the label "blank", giving nine rows in all.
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
                // Runs once the SDK finishes. Each adapter entry is logged under "MyApp" before
                // adsload is called, and until then the RecyclerView has no adapter.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Each key comes from the same map's keySet, so the lookup finds an entry on
                    // every pass.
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
     * It builds the ad-wrapping adapter around itemsAdapter and hands it to mRecyclerView together
     * with a vertical LinearLayoutManager. The RecyclerView never receives ItemsAdapter directly.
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
        // The builder is given the ad unit id from R.string.Native_Advanced_ID, the content
        // adapter, "medium" and an interval of 2. How rows and ads interleave is decided inside
        // AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = builder.build();

        // Set adapter to recycler view
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LinearLayoutManager for the RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network also reports connected or connecting. For example, a null active network gives
     * false, and so does an active network of another type while Wi-Fi and mobile are both down.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            if (info.isConnectedOrConnecting()) {
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Either per-type lookup may return null, so each result is null-checked before
                // its state is read.
                if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else return false;
        } else return false;
    }

    /**
     * Returns the builder without showing it, so the caller must call show().
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed literal, while the message comes from the R.string.text resource.
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok ends this activity.
                finish();
            }
        });
        return builder;
    }
}
