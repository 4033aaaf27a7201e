/*
 * Presents one chapter as a scrolling list of page images with native ads placed among them, after
 * warning when no Wi-Fi or mobile connection is available. onCreate checks connectivity, fills a
 * fixed SubjectData list, builds an ItemsAdapter and asks the Mobile Ads SDK to initialize. The
 * completion callback logs each adapter's status and then calls adsload. adsload wraps the
 * ItemsAdapter in an AdmobNativeAdAdapter and attaches it with a linear layout manager. The view
 * and the ItemsAdapter must exist before that callback runs.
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

public class Chapter42 extends AppCompatActivity {
    /**
     * Found in onCreate but has no adapter until adsload runs from the initialization callback. It
     * stays empty while the SDK starts.
     */
    private RecyclerView mRecyclerView;
    /**
     * Set in onCreate before MobileAds.initialize, because adsload reads it from the asynchronous
     * completion callback.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, the dialog appears while setup continues underneath. Pressing Ok is what
        // ends the activity.
        if(!isConnected(Chapter42.this)) buildDialog(Chapter42.this).show();
        else {  setContentView(R.layout.chapter_main);
        }
        // Create the page items: image URL and title
        final ArrayList<SubjectData> items = new ArrayList<SubjectData>();
        // Six page images come first, titled with the numbers 145 to 150 and the Ack suffix.
        items.add(new SubjectData("https://1.bp.blogspot.com/-X3xREhJ4Zzk/XiarbmA3x9I/AAAAAAAARIY/57nc5y2Yz9coslzvwLtDpQvFYs5p2wy5QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_145.jpg" ,"145Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-jAvaS9zDZm4/Xiarcx1YOMI/AAAAAAAARIg/kp-oQqO1kBUOThUN2KWBvPsoTE6lWr8XQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_146.jpg" ,"146Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-xu-mjSh62Q4/XiardMYY8gI/AAAAAAAARIk/8Zb1CCqsELgpM-eUVGHSN95eNr2RVvs6QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_147.jpg" ,"147Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-lTCOuPYxXqk/XiarfjfTylI/AAAAAAAARIw/f5Vx_yQlX5A0TV9cjRAZYnfpuHAjUpJjACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_148.jpg" ,"148Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-dhKO0OYAol8/XiargRggh0I/AAAAAAAARI4/sEtS97q5zK8Q09svGtG-bDUb2mHTfwn0wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_149.jpg" ,"149Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-FsgzBrB7Z1c/XiariCfm5YI/AAAAAAAARJI/fbf3ZwakEF4tNoTiRSt6pRD3d4FLBUqmACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_150.jpg" ,"150Ack"));

        // Six identical blank entries follow the pages, giving twelve entries in total.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));

        // Set up the RecyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        // Create a new ItemsAdapter for the RecyclerView
        itemsAdapter = new ItemsAdapter(this, items);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Runs once the SDK reports its initialization state. Until then, the list shows
            // nothing.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterates the adapter status map and logs the class name, description and latency
                // of each entry at debug level.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status =statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Attaching the ads and pages only inside this callback ties the whole list to SDK
                // start-up finishing.
                adsload();
            }
        });
    }
    /**
     * Meant to run from the initialization callback in onCreate. It relies on mRecyclerView and
     * itemsAdapter already being assigned, and would fail with a null pointer otherwise.
     */
    private void adsload(){
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The ad adapter takes the ItemsAdapter as its content source, together with the native ad
        // unit ID from resources and the medium style. The RecyclerView is given this wrapper, not
        // the ItemsAdapter.
        RecyclerView.Adapter
                adapter =  AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2) //the interval between two ads
                .build();

        // Assign the ad adapter to the RecyclerView
        mRecyclerView.setAdapter(adapter);
        // Without this layout manager, nothing would be laid out. LinearLayoutManager gives a
        // single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network also is. Null results from any lookup count as offline.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Example: an active Ethernet link satisfies this test, but with Wi-Fi and mobile both
        // down the return below is false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Each network lookup may yield null when that network type is absent, hence the null
            // checks before each call.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else return false; } public AlertDialog.Builder buildDialog(Context c) {

        // Hands back the builder unshown, so the caller controls when show() is called.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // Fixed literal title. The message body is loaded from the text string resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(R.string.text);
        // Only this button ends the activity. Dismissing the dialog otherwise, such as with the
        // back key, keeps it open, because no cancel listener is set.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, not only the dialog.
                finish();
            }
        }); return builder; }

}
