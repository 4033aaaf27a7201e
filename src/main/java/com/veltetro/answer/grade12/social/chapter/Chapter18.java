/*
 * Displays one chapter as a list of page images. onCreate inflates the layout, shows a dialog if
 * no Wi-Fi or mobile connection is up, builds the entries and an ItemsAdapter over them, and
 * starts Mobile Ads initialization. When initialization reports completion, adsload wraps the
 * ItemsAdapter in a native ad adapter and attaches it with a linear layout manager. The fields are
 * assigned before initialization begins because the callback depends on them.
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

public class Chapter18 extends AppCompatActivity {
    /**
     * Looked up from chapter_main. It has no adapter until the ads callback reaches adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * The inner adapter behind the native ad wrapper. It is not attached to the RecyclerView by
     * itself.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate. The list and ads setup below run either way,
        // and finish happens only after Ok is pressed.
        if (!isConnected(Chapter18.this))
            buildDialog(Chapter18.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Nine entries in display order: three chapter images, then six copies of the same blank
        // image URL labelled blank.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-a4952zJ6YA4/XiasR6pn-XI/AAAAAAAARO4/H797fGc98UIK08crRsGDgZLzG4RdCwHMACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_56.jpg", "56Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-_9PCi_BkiPU/XiasSILlI5I/AAAAAAAARPA/xpMTaAbIoFQl9ivFbH3FZ6JYDqJ7-SpjACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_57.jpg", "57Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/--Mdgq7wfoJs/XiasTuYjZAI/AAAAAAAARPM/GW7rNtE-2IoV845xwSq55HEQjschT6cNQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_58.jpg", "58Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Assigned before MobileAds.initialize so that adsload, run from the callback, finds both
        // fields set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per adapter with its description and latency, then loads
                // the list. No list appears unless this callback runs.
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
        // Repeats initialization with a listener that does nothing. The adapter setup after it
        // runs immediately rather than in the callback.
        MobileAds.initialize(Chapter18.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Passes the native ad unit id from string resources, the chapter's ItemsAdapter, the
        // style "medium" and an interval of 2 to the builder.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if the active network is connected or connecting and the Wi-Fi or mobile network
     * is as well. A null active network gives false. An active link of another type, with neither
     * Wi-Fi nor mobile up, also gives false.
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
     * Hands back an unshown builder. The title is fixed text, the message is R.string.text, and
     * the Ok button ends this activity with finish.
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
