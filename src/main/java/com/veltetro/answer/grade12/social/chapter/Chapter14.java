/*
 * Shows one chapter as a scrollable list of page images mixed with native ads, after first
 * checking for a network connection. onCreate sets the layout, shows a closing dialog when
 * offline, builds ten SubjectData entries and wraps them in an ItemsAdapter. It then starts the
 * Mobile Ads SDK. Only when that start completes does adsload wrap the ItemsAdapter in an
 * AdmobNativeAdAdapter and attach it to the RecyclerView, so the list stays empty until then. The
 * mRecyclerView and itemsAdapter fields carry state from onCreate to that later callback.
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

public class Chapter14 extends AppCompatActivity {

    /**
     * Looked up in onCreate and used again in adsload, so adsload depends on onCreate having run
     * first.
     */
    private RecyclerView mRecyclerView;
    /**
     * Built in onCreate before the SDK starts, because adsload hands this same instance to the
     * native-ad wrapper.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog only appears here. onCreate still goes on to build the list and start ads,
        // and the screen closes only when the user taps Ok.
        if (!isConnected(Chapter14.this)) buildDialog(Chapter14.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Prepare data for recyclerview.
        ArrayList<SubjectData> data = new ArrayList<>();

        // Ten entries in all: four page images labelled 45Ack to 48Ack, then six entries that
        // reuse one placeholder image and the label "blank". They are added in the order they are
        // handed to ItemsAdapter.
        data.add(new SubjectData("https://1.bp.blogspot.com/-e-pfIxojBwA/XiasGqBRnJI/AAAAAAAARNc/3ht-gfA0mrYrVu6FhmwW_LlxarRhRa1PQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_45.jpg", "45Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-XsPGsfXWGo8/XiasHTMh7RI/AAAAAAAARNg/NKnz3y2swp03-u3Xa9m90UHjFNoyZYmTwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_46.jpg", "46Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-SjxFCBDhCkA/XiasHx6BW9I/AAAAAAAARNo/d4_tN3atXOYRSkQBs_6BdCH-xYuQiUZEwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_47.jpg", "47Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-O7MBzRew6ng/XiasJQ-KlBI/AAAAAAAARN0/5GcNj9IvLV064GnHX8nKSgDE1JDIUq9hwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_48.jpg", "48Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Get a handle to RecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Create an instance of ItemsAdapter
        itemsAdapter = new ItemsAdapter(this, data);
        //Init Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Runs once the SDK reports it has started. Each adapter's description and latency
                // are logged under the tag MyApp before the list is attached.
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

    /**
     * Attaches the list to the screen. The second initialize gets an empty callback, and nothing
     * waits for it: the wrapper adapter is built and set at once.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        // Wraps itemsAdapter with the ad unit ID from the Native_Advanced_ID string resource, the
        // "medium" option and an interval of 2. The wrapper, not itemsAdapter, becomes the
        // RecyclerView's adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter
                .Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out no rows without a layout manager, so both this and the adapter
        // are needed before anything shows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when the active network is connected or connecting and Wi-Fi or mobile
     * also reports connected or connecting. For example, an active network of another type with
     * Wi-Fi and mobile both down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // getNetworkInfo can return null when the device lacks that network type, which is why
            // each result is null-checked below.
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Only configures the dialog. The caller must call show(), as onCreate does.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The message text comes from the "text" string resource, while the title is a fixed
        // literal.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok closes this activity rather than only the dialog.
                finish();
            }
        });

        return builder;
    }

}
