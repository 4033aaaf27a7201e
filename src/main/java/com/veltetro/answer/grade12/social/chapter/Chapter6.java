/*
 * Shows one chapter's page images in a scrolling list with native ads mixed in. onCreate sets the
 * layout, checks connectivity with isConnected and, if offline, shows the dialog from buildDialog.
 * It then builds the page list and wraps it in ItemsAdapter. Once the Mobile Ads SDK reports that
 * it is ready, adsload wraps that adapter in AdmobNativeAdAdapter and attaches it. Both fields are
 * set in onCreate before the SDK callback is registered, because adsload reads them.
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

public class Chapter6 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate, so the list and ad setup below still run
        // behind it.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Nine entries in display order: three labelled pages, then six copies of the same blank
        // image labelled "blank". Each entry pairs an image address with a label.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-vYSpebHWxpw/XiarVNvygvI/AAAAAAAARHo/-HtUUMQeOiI7sy-yfXL9gdfxpgARVLOtgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_14.jpg", "14Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-GFq0qVqYLjQ/Xiarg3Ir2NI/AAAAAAAARI8/NUcjTJRLqAs66zIiOsDG5xXPyx31zZpKACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_15.jpg", "15Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-T8M8R8XLsiA/XiarjnhlgXI/AAAAAAAARJQ/6jBYgfvQDjsfFeuN_AFFad9QKFUI9WBzwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_16.jpg", "16Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Until adsload runs, this RecyclerView has neither adapter nor layout manager, so it
        // shows no rows.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map has one entry per mediation adapter, keyed by class name. The loop only
                // logs each entry, so a failed adapter does not stop adsload from running.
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
     * Wraps itemsAdapter with the native ad unit id from string resources, the string "medium" and
     * an interval of 2, and installs the wrapper as the list's adapter. How those values place ads
     * is decided inside AdmobNativeAdAdapter.
     */
    private void adsload() {
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Create and set the ad items adapter to the recycerview.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // A RecyclerView with no layout manager lays out no children, so rows appear only after
        // this call. LinearLayoutManager stacks them vertically by default.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only if an active network exists, is connected or connecting, and the Wi-Fi or
     * mobile record is also connected or connecting. A null active network, or a network of some
     * other type alone, gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null!=activeNetwork){
            if(activeNetwork.isConnectedOrConnecting()){
                android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Since && binds tighter than ||, this reads as (mobile usable) or (Wi-Fi usable).
                // Each side checks for null first, because getNetworkInfo returns null for a type
                // the device lacks.
                if(null!=mobile && mobile.isConnectedOrConnecting() || (null !=wifi && wifi.isConnectedOrConnecting()))
                    return true;
                else
                    return false;
            }else
                return false;
        }else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // This is the dialog's only button, and it ends the whole activity rather than
                // just dismissing the dialog.
                finish();
            }
        });


        return builder;
    }
}
