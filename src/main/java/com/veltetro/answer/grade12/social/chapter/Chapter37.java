/*
 * Displays another chapter's answer images in a RecyclerView, with native ads inserted once ad
 * start-up completes. onCreate checks connectivity and shows a closing dialog when offline. It
 * fills the item list and calls MobileAds.initialize, whose callback invokes adsload. That method
 * reads the itemsAdapter and mRecyclerView fields set earlier in onCreate, so both must be
 * assigned before initialization is requested.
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

public class Chapter37 extends AppCompatActivity {

    /**
     * Wrapped by the ad adapter in adsload and never set on the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // The warning appears on top of the screen, and execution continues into the list and ad
        // setup regardless.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Three chapter images followed by six identical blank entries, nine rows in total.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-wW9g3lUSRMQ/XiarIqHM3PI/AAAAAAAARF0/MGDu-H2Kc1ERpoAT9kU0KgFfL5aarm1iQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_127.jpg", "127Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-12WZd3sdlj0/XiarJDklS-I/AAAAAAAARF8/u3m-Fwn5-Q8-VSjBnV2SWi9ijxJMX4ozgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_128.jpg", "128Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-8n3opUwItp8/XiarKf4Tt6I/AAAAAAAARGA/ejy9MVZySHMQQvcDy8E9nvNG5Ga9fH5oACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_129.jpg", "129Ack"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Found only after the layout is set; it stays empty until the initialization callback
        // attaches an adapter.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter =
                new ItemsAdapter(Chapter37.this, items);
        // The listener runs later, once the ad SDK finishes starting. It logs one line per entry
        // in the adapter status map, and none if the map is empty, then calls adsload to populate
        // the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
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
     * Called only from the initialization callback. It builds the ad-wrapping adapter from the
     * native ad unit id, itemsAdapter, the "medium" style and an interval of 2, then attaches it
     * with a LinearLayoutManager.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();


        // Use RecyclerView.setAdapter to set AdmobNativeAdAdapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set a layout manager to your recycler view
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The first test rejects a missing or idle active network. The second requires Wi-Fi or mobile
     * specifically, so an active network of any other type still yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connect.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Either lookup can be absent; the null checks below treat that as not connected.
            NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());

        } else {

            return false;

        }

    }

    /**
     * Hands back an unshown builder whose message is the R.string.text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                // Ok closes the activity rather than just dismissing the dialog.
                finish();

            }

        });


        return builder;

    }


}
