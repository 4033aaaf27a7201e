/*
 * Lists one chapter's page images with native ads mixed in. onCreate sets the layout, warns with a
 * dialog when Wi-Fi and mobile data are both down, builds the entries and an ItemsAdapter, then
 * starts Mobile Ads initialization. Its completion callback runs adsload, which wraps the
 * ItemsAdapter in a native ad adapter and attaches it and a linear layout manager to the
 * RecyclerView. Both fields must be set before initialization, since the callback reads them.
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

public class Chapter19 extends AppCompatActivity {
    /**
     * Taken from chapter_main. It stays without an adapter until adsload runs after ad
     * initialization.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by the native ad adapter. Never attached on its own.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The warning does not halt setup. Entries and ads still load, and the activity closes
        // only when Ok is pressed.
        if (!isConnected(Chapter19.this))
            buildDialog(Chapter19.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Eight entries in display order: two chapter images, then six copies of one blank image
        // URL labelled blank.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-8iMUtmaJ3eA/XiasURcf85I/AAAAAAAARPQ/MZIdi2wmmJMc5H_BX6OL38Fv8_bxhM3_gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_59.jpg", "59Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-tHIIGSKH4vM/XiasW4zxMwI/AAAAAAAARPg/4i_NngPZS1sMRCx5-hFuIZIKrfbRyQK_gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_60.jpg", "60Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Set before MobileAds.initialize because the completion callback uses this field through
        // adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's status under MyApp, then calls adsload. Without this
                // completion, nothing is shown.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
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
    private void adsload() {
        // Another initialization call whose listener is empty. The code below runs without waiting
        // for it.
        MobileAds.initialize(Chapter19.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Builds the wrapper from the ad unit id string resource, itemsAdapter, the style "medium"
        // and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when the active network and either the Wi-Fi or mobile network are connected or
     * connecting. Otherwise false, including when there is no active network.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else
            return false;
    }

    /**
     * Returns an unshown builder. The title is fixed text, the message comes from R.string.text,
     * and Ok calls finish.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }
}
