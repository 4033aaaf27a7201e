/*
 * Lists page images from URLs in a RecyclerView with native ads placed among them, and shows a
 * dialog that closes the screen when no network is detected. onCreate sets the layout, checks
 * connectivity, and fills eleven SubjectData rows: five pages followed by six "blank" rows. It
 * then wraps them in ItemsAdapter and starts Mobile Ads initialization. The list only gets an
 * adapter when the SDK's completion callback calls adsload, which wraps itemsAdapter in an
 * AdmobNativeAdAdapter; both fields must therefore be set before that initialization starts.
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

public class Chapter23 extends AppCompatActivity {
    /**
     * A field, so that adsload, which runs after onCreate has returned, can still set its adapter
     * and layout manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain content adapter; adsload wraps it, so it must be assigned before
     * MobileAds.initialize is called.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Connectivity is checked only here. An offline start shows the dialog, yet the rest of
        // onCreate still runs, building the rows and starting ad initialization.
        if (!isConnected(Chapter23.this)) buildDialog(Chapter23.this).show();
        else {
            // A second setContentView swaps in a fresh view tree, which is why the findViewById
            // call below comes after this branch.
            setContentView(R.layout.chapter_main);
        }
        // Gather some content for our single pane RecyclerView list
        ArrayList<SubjectData> contentItems = new ArrayList<>();
        // Each row couples an image URL with a label; the list shows them in the order they are
        // added here.
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-6HeXZqUu9hQ/Xiasjk6HNzI/AAAAAAAARRE/CBIK-VUJpCo6vcWENGKOObzlYWGHgFnDQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_72.jpg", "72Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-3mIYCPM9iCk/Xiask-JwJ4I/AAAAAAAARRQ/0q_rZ-LYNu8qhgSaOACsYbiy6yi0D1MSgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_73.jpg", "73Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-0NW6Axvxy2k/Xiaslyzj5iI/AAAAAAAARRc/LOFy7NCXeRk6BeYIC9Dof9LO0c-oD61dgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_74.jpg", "74Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-fiDcqbYQHYU/Xiasmptz5kI/AAAAAAAARRY/ayu3WToklXgeW8NMU66-9GsMHfWFkCXFwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_75.jpg", "75Ack"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-fnbqut9sEek/XiasoGH_YgI/AAAAAAAARRg/8LFdL51QOtk1F8aSzYcc9NyNhH7qaQp-QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_76.jpg", "76Ack"));

        // Six identical rows, each using one URL and the label "blank", follow the five pages,
        // making eleven rows.
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        contentItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Find our RecyclerView in the layout
        mRecyclerView = findViewById(R.id.recycler_view);
        // Create the Adapter that binds our data source to our RecyclerView
        itemsAdapter = new ItemsAdapter(this, contentItems);

        // Initialize Admob SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Called when the SDK finishes. Every adapter's description and latency is logged
                // under the "MyApp" tag, then adsload attaches the list, so nothing is listed
                // before this point.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // The loop takes keys from the map's own keySet, so each get finds its entry.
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
     * Wraps itemsAdapter in the ad adapter and hands that to mRecyclerView together with a
     * vertical LinearLayoutManager. ItemsAdapter itself is never set on the RecyclerView.
     */
    private void adsload() {
        // Initialize Admob SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Set up the ad adapter for our recycler view
        AdmobNativeAdAdapter.Builder builder = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium");

        // Set the interval at which ads repeat
        builder.adItemInterval(2);
        // The builder receives the native ad unit id from R.string.Native_Advanced_ID, the content
        // adapter, the "medium" argument and an interval of 2. The way rows and ads alternate is
        // worked out inside AdmobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = builder.build();

        // Set adapter to recycler view
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LinearLayoutManager for the RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only if an active network exists and is connected or connecting, and additionally
     * the Wi-Fi or mobile network reports connected or connecting. A missing active network
     * returns false. An active network of some other type, with Wi-Fi and mobile both down, also
     * returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            if (info.isConnectedOrConnecting()) {
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // getNetworkInfo can return null for either type, so both results are null-checked
                // before use.
                if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else return false;
            } else return false;
        } else return false;
    }

    /**
     * Hands back an unshown builder; the caller has to call show() on it, as onCreate does.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed string literal; only the message text is read from resources.
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok closes this activity rather than just dismissing the dialog.
                finish();
            }
        });
        return builder;
    }
}
