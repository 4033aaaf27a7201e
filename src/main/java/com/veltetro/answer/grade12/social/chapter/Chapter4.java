/*
 * Presents one chapter as a scrolling list of image entries, with native ads mixed in through a
 * wrapping adapter. onCreate sets the layout and tests connectivity; when offline it shows a
 * dialog whose Ok button closes the activity. It then fills a fixed entry list and an
 * ItemsAdapter. The Mobile Ads initialization callback logs adapter statuses and calls adsload,
 * which builds the ad-wrapping adapter and attaches it with a linear layout.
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

public class Chapter4 extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    /**
     * Must be assigned before the Mobile Ads callback fires, because adsload passes it to the ad
     * adapter builder.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not return early, so the list and ads are still set up behind it
        // while offline.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Four numbered page entries, then six "blank" entries that all use the same image URL,
        // for ten items in all.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-02_BRFA402k/XiasrH1oAcI/AAAAAAAARSI/ykHJmFaQHm8qlxDpEo-AMNPKd8DvGiFpwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_8.jpg","8Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-x2ekL1SmqUo/Xias1KfhfMI/AAAAAAAARTY/97fHa_1bo1oQsGwD9n_IaWcuST_O5mw2QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_9.jpg","9Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-LdNeDl2eknA/Xiaqp8hYsOI/AAAAAAAARCA/Nav9oH79T0MpdrErxf9kUOyqNRM1Sv-UQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_10.jpg","10Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U_qE_Lg003o/Xiaq0x10o7I/AAAAAAAARDg/Mwb0YVcFx4sPNCpGgDmkBbmPkhvJ_VxzQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_11.jpg","11Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter4.this, data);

        // adsload runs only inside this callback, so the list stays without an adapter until the
        // SDK finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // For each ad adapter class name in the status map, the description and latency
                // are written to the debug log under the tag "MyApp".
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
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // Wraps itemsAdapter using the ad unit id from resources, the "medium" style string and an
        // ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(Chapter4.this.getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The layout manager is set after the adapter; both are needed before the RecyclerView
        // shows any rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter4.this));

    }

    /**
     * A network counts only when the active network is connected or connecting and Wi-Fi or mobile
     * info reports the same. For example, if Wi-Fi is connected, the result is true. If the active
     * network is null, the result is false.
     */
    public boolean isConnected(Context c) {
        ConnectivityManager connManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {

                return true;

            } else return false;

        } else return false;

    }

    /**
     * Builds but does not show the dialog. The message is taken from R.string.text, and the title
     * is a fixed string.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Ends the activity rather than only dismissing the dialog.
                finish();

            }
        });

        return builder;

    }
}
