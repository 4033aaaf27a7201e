/*
 * Shows a chapter's page images in a RecyclerView and inserts native ads once Mobile Ads reports
 * it is ready. onCreate sets the layout and tests connectivity; if the test fails, it shows a
 * dialog whose Ok closes the activity, and the rest of setup still runs. It then builds the rows
 * and ItemsAdapter. The initialization callback logs each ad adapter's status and calls adsload,
 * which installs the ad-wrapping adapter and layout manager. That call order means both fields
 * must be assigned before initialize is called.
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

public class Chapter29 extends AppCompatActivity {

    /**
     * Stays without an adapter until adsload runs inside the ads initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field because adsload, which runs later from a callback, wraps it in the ad
     * adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Offline only adds a dialog; onCreate keeps going, so rows and ads are still set up.
        if (!isConnected(Chapter29.this)) buildDialog(Chapter29.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eleven rows: five page images labelled with their page number and "Ack", followed by six
        // rows that all use the same blank image and the label "blank".
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-L4qzwAt-2y4/Xias_vd6hbI/AAAAAAAARUw/mKW-0aMjbqU8z-3gVe6s0xJVThC_WTlOwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_99.jpg",
                "99Ack"));//(1)
        items.add(new SubjectData("https://1.bp.blogspot.com/-OUEERXN-O64/XiaqqO_jxPI/AAAAAAAARCE/oN7DHPCuga0_uzw7xzlhpnCyrEjDodyYACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_100.jpg",
                "100Ack"));//(2)
        items.add(new SubjectData("https://1.bp.blogspot.com/-OFP_T7xnZGg/XiaqrZ5DhTI/AAAAAAAARCY/kfIsbNw-jTY8YBxyQq35HpjzY-3qA0sgACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_101.jpg",
                "101Ack"));//(3)
        items.add(new SubjectData("https://1.bp.blogspot.com/-ESUxPpRpWAw/XiaqrwRjOJI/AAAAAAAARCc/-6y7Q-ODLSUFcMx9RpTzY7yO5YxWn0_dQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_102.jpg",
                "102Ack"));//(4)
        items.add(new SubjectData("https://1.bp.blogspot.com/-_6pZQtrKt34/XiaqsRjxloI/AAAAAAAARCg/km4zBu4OHH0leWwyRT8myf9bxOfLc9ADACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_103.jpg",
                "103Ack"));//(5)
        //blank
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(6)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(7)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(8)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(9)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(10)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(11)

        // Must be assigned before the initialize call below, since its callback reaches adsload,
        // which uses both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // The listener runs when initialization finishes, and the ad adapter is attached only
        // then.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs every status map entry with its description and latency under the tag MyApp
                // before loading ads.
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
     * Builds AdmobNativeAdAdapter from the Native_Advanced_ID resource, itemsAdapter, the "medium"
     * style and interval 2, then sets it and a vertical LinearLayoutManager on the list.
     */
    private void adsload() {
        // Its empty listener means this call's completion has no effect here; the adapter is built
        // straight after.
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
        // Two conditions must both hold: the active network is connected or connecting, and the
        // Wi-Fi or mobile network is too. For example, no active network returns false at once.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            //we are connected to a network
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                connected = true;
            else connected = false;
        } else {
            // Reached when getActiveNetworkInfo returns null or reports a network that is neither
            // connected nor connecting.
            connected = false;
        }
        return connected;
    }

    /**
     * Gives back an unshown builder with a fixed title and the message from the text resource;
     * onCreate shows it.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closes this activity itself, whatever context was passed in.
                finish();
            }
        });
        return builder;
    }
}
