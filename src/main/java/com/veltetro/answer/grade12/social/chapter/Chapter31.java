/*
 * Displays one chapter as a vertical list of page images, with native ads placed between rows once
 * the Mobile Ads SDK is ready. onCreate sets the layout, tests the network through isConnected and
 * shows the buildDialog warning on failure. It then fills a list of SubjectData, wraps it in an
 * ItemsAdapter and starts ad initialization. The completion callback logs adapter status and calls
 * adsload, which builds the ad-wrapping adapter around itemsAdapter and attaches it with a linear
 * layout manager. The RecyclerView and adapter fields carry state from onCreate into that later
 * callback.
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

public class Chapter31 extends AppCompatActivity {
    /**
     * Assigned in onCreate and used only in adsload, which runs after ad initialization, so it has
     * to be set before initialize is called.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by the AdmobNativeAdAdapter rather than set on the list itself.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // A failed check only shows the dialog; execution continues and the list and ads are still
        // prepared.
        if (isConnected(this))
            setContentView(R.layout.chapter_main);
        else
            buildDialog(this).show();
        // Six entries carry page labels, then six more share a single image and the label blank,
        // giving twelve rows in total.
        final ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-2SsR-Di5ts4/XiaquU3dOfI/AAAAAAAARCw/gqSK-Sl9bfgfyU-Oxd7ddiENtmzw0LQNgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_104.jpg","104Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-PyNusUHDzkY/Xiaqu6XJe0I/AAAAAAAARC0/o641YAKMslQAUH6UNa99_TWPeVGHBBJhwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_105.jpg","105Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-KEhmAACkYfs/XiaqvUhMlpI/AAAAAAAARC4/JVbeNmSQBvMkzQS6xUkQEHbA708rB74_ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_106.jpg","106Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-UEmgku9UH-g/XiaqxTWTZcI/AAAAAAAARDI/L8A2Sbwf8aAlSBhqhDL8acDvQtdq5Z91gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_107.jpg","107Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ft5Dp4QwSaI/XiaqyICj8zI/AAAAAAAARDM/FOOl65QsN7ggdoHiJiezvGl2ZuNYe47-wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_108.jpg","108Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ZudjysvTSrM/Xiaqymi3RmI/AAAAAAAARDQ/RuGz2gznMRwsaxa0iMR3iBg2b7ZORxTBwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_109.jpg","109Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // Initialization finishes asynchronously; the callback walks the adapter status map and
        // logs each adapter's class name, description and latency before loading ads.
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
                // The list is only given an adapter from here, so until initialization completes
                // nothing is shown in it.
                adsload();
            }
        });
    }
    /**
     * Builds the wrapper with the ad unit ID from the Native_Advanced_ID string resource and the
     * medium template, then sets it and a vertical LinearLayoutManager on the list.
     */
    private void adsload()
    {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wrap the chapter list so a native ad appears every two items
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter31.this));
    }
    /**
     * Needs two conditions: the active network must be connected or connecting, and either the
     * Wi-Fi or the mobile network must also be connected or connecting. An active connection of
     * some other type with neither of those up returns false. Each NetworkInfo is null-checked
     * because getNetworkInfo may return null for a type that is not present.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else
                return false;
        } else
            return false;
    }
    /**
     * Builds but does not show the warning; the title is a fixed string and the message is read
     * from the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok finishes the activity; with no cancel listener, dismissing the dialog by
                // other means leaves the activity running.
                finish();
            }
        });

        return builder;
    }
}
