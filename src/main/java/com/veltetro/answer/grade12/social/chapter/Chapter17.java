/*
 * Shows one chapter's pages as a scrolling list of images. onCreate loads the layout, shows a
 * dialog when neither Wi-Fi nor mobile data is up, builds the image entries and wraps them in an
 * ItemsAdapter, then starts Mobile Ads initialization. The completion callback calls adsload,
 * which wraps itemsAdapter in a native ad adapter and only then attaches it to the RecyclerView
 * together with a vertical layout manager. Both fields are filled in onCreate before
 * initialization starts, because the callback reads them.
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

public class Chapter17 extends AppCompatActivity {
    /**
     * Found in the chapter_main layout. It gets no adapter until adsload runs, so the list stays
     * empty until ad initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's entries. It is never set on the RecyclerView directly, only as the inner
     * adapter of the native ad wrapper.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog only warns. onCreate keeps going and still builds the list and starts ads,
        // and the activity closes only when the user presses Ok.
        if (!isConnected(Chapter17.this))
            buildDialog(Chapter17.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Ten entries, each an image URL with a label: three chapter images followed by seven
        // copies of one blank image URL labelled blank. List order is display order.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-bx4-m7N0Sdc/XiasOokVeJI/AAAAAAAAROk/jc9kywZkHNwBv1RoRCfw92YmU17Ru1RDgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_53.jpg", "53Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-NV9gJAjknNk/XiasO4ISroI/AAAAAAAAROo/pdM3isrblwozRM_61SIEzuZBHOKmX5Y9QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_54.jpg", "54Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-RZa9Ir7_l0M/XiasQGA85_I/AAAAAAAARO0/u4Fwkjzg0dkyQ-7h2-TUiYdAc0SZCX2UACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_55.jpg", "55Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Must follow setContentView and come before MobileAds.initialize, since the completion
        // callback reads this field through adsload.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's name, description and latency under the tag MyApp, then
                // wires the list. If initialization never completes, the list is never attached.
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
        // A second initialization call with an empty listener. The wiring below does not wait for
        // it and runs straight away.
        MobileAds.initialize(Chapter17.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Builds the wrapper from the native ad unit id in string resources, the items adapter,
        // the style "medium" and an interval of 2 passed to adItemInterval.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Returns true only when the active network is connected or connecting and the Wi-Fi or mobile
     * network is too. Example: with only an Ethernet link active, both type checks fail and the
     * result is false. With no active network it returns false at once.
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
     * Returns the builder without showing it, so the caller must call show. The title is fixed
     * text, the message comes from R.string.text, and Ok closes this activity through finish.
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
