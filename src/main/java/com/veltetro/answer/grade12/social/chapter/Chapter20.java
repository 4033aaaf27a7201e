/*
 * Displays a single chapter's page images in a RecyclerView, with native ads added between rows
 * once the ads SDK is ready. onCreate sets the layout, shows the offline dialog from buildDialog
 * when isConnected returns false, fills a SubjectData list and creates an ItemsAdapter over it.
 * MobileAds initialization then calls adsload from its completion callback, which wraps that
 * adapter for ads and installs it with a layout manager. Until that callback runs the screen shows
 * no rows.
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

public class Chapter20 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate and read by adsload, which runs later from the SDK callback; the
     * assignment must stay ahead of the initialize call.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate, so list building and ad setup continue
        // offline; the activity closes only when Ok is pressed.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Rows appear in insertion order: page images "61Ack", "62Ack" and "63Ack", then six
        // copies of the blank.png entry labelled "blank", nine rows total.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-OHM48a_-kVo/XiasXf1IXSI/AAAAAAAARPk/u3xi3EZ4gzQLKXyt0SSDMrvQVm3GYYyWgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_61.jpg","61Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Ok0jF3PmB4Q/XiasYvh-22I/AAAAAAAARPw/TeqzgmsvsQIN6HNwMZRKypVj2-LL4tN8ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_62.jpg","62Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-PLXeWzct3Jo/XiasaN0H75I/AAAAAAAARP4/_nQOy2qeF8MfBz67tx4Yckf4hO7gNW9MgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_63.jpg","63Ack"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Resolves against the layout set by setContentView above; moving it earlier would yield
        // null.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);


        // adsload is reached only through this completion callback, so the list is empty until
        // initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug log line per adapter in the status map, tagged "MyApp", with its
                // description and latency; purely diagnostic.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();

            }
        });
    }
    /**
     * Builds an AdmobNativeAdAdapter around itemsAdapter using the id in
     * R.string.Native_Advanced_ID, the "medium" style and an interval of 2, then sets it on
     * mRecyclerView.
     */
    private void adsload() {
        // Initialize the Google Mobile Ads SDK.

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        // Set the adapter to the RecyclerView in the usual way.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView with no layout manager lays out nothing, so this line is needed for any
        // row to appear.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Requires an active network that is connected or connecting, then also Wi-Fi or mobile
        // connected or connecting; for example an active link of some other type passes the first
        // test, fails the second and returns false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }
    /**
     * Only configures the dialog and hands back the builder; onCreate calls show(). The title is a
     * fixed literal, the message comes from R.string.text, and the Ok button is the only button.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, so the user leaves the chapter rather than just dismissing
                // the dialog.
                finish();
            }


        });


        return builder;

    }
}
