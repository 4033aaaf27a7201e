/*
 * Shows another chapter's answer pages as a list of images with native ads placed among them.
 * onCreate inflates the layout and checks the connection, and offline it shows a dialog whose Ok
 * button finishes the activity. It then fills a list of image URL and label entries and hands it
 * to an ItemsAdapter. Only after Mobile Ads initialization completes does adsload wrap that
 * adapter for ads and attach it, together with a layout manager, to the RecyclerView.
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

public class Chapter12 extends AppCompatActivity {

    /**
     * Set in onCreate before ad setup starts and used by adsload once initialization completes;
     * adsload would fail if it ran first.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here first means the recycler_view lookup further down succeeds in both
        // branches of the connection check.
        setContentView(R.layout.chapter_main);

        // check connection
        if (!isConnected(Chapter12.this)) buildDialog(Chapter12.this).show();
        else setContentView(R.layout.chapter_main);

        // Entries appear in insertion order: three page images, then six identical blank entries,
        // nine in total.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-my9x66edxtk/Xiar8g2PB6I/AAAAAAAARL8/bZyUofeNeE8yV3fFGCL3lP77o7dJD3mGwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_35.jpg","35Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Px7pevIpptQ/Xiar8mSXCmI/AAAAAAAARMA/d_97z_Gben8D-flA4drU7rhTi9AFRu5vwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_36.jpg","36Ack"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-cAjyNQsZ5qM/Xiar8nPEzrI/AAAAAAAARME/isXktrZs7FI9pV_zA1xsk1Ct6nhf-hvNACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_37.1.jpg","37aAck"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter12.this, subjectData);

        // The listener runs once the SDK has initialized. Until then the RecyclerView has neither
        // an adapter nor a layout manager and draws nothing.
        MobileAds.initialize(Chapter12.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // Writes one debug line per entry in the status map, giving the adapter class
                // name, its description and its latency. Nothing below depends on this output.
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                adsload();
            }
        });
    }

    /**
     * Builds the ad-wrapping adapter from the native ad unit id in string resources, the existing
     * itemsAdapter, the style string "medium" and an interval of 2, then installs it as the list's
     * adapter.
     */
    private void adsload() {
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
        // The adapter alone renders nothing, so the list only appears once this vertical linear
        // layout manager is attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter12.this));
    }

    // network check
    public boolean isConnected(Context context) {
        // Asks the system connectivity service about the current default network, then checks the
        // Wi-Fi and mobile network entries separately.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no default network, and the method falls through to
        // false.
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // True if either entry is connected or connecting. For example, mobile data up
                // with Wi-Fi off gives true, while a null Wi-Fi entry alone does not force false.
                return (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting());
            }
        }
        return false;
    }
    // network check
    public androidx.appcompat.app.AlertDialog.Builder buildDialog(Context c) {

        // Builds the dialog without showing it; onCreate calls show on the returned builder.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the activity when the user acknowledges the offline message.
                finish();
            }
        });

        return builder;
    }
}
