/*
 * Shows a scrolling list of chapter page images with native ads mixed into it. onCreate checks
 * connectivity and, when offline, shows a dialog whose Ok button closes the screen. It then builds
 * the list of SubjectData entries (image URL plus label) and wraps them in ItemsAdapter. Once ads
 * initialization reports completion, adsload wraps that adapter in AdmobNativeAdAdapter and
 * attaches it to the RecyclerView. Until that callback runs, the RecyclerView has no adapter or
 * layout manager, so both fields must be assigned before it fires.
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

public class Chapter9 extends AppCompatActivity {
    /**
     * Assigned in onCreate and only used later inside adsload, which runs from the ads
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter data; the ad adapter wraps it rather than replacing it, so list contents
     * still live here.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The offline path only shows the dialog; onCreate keeps going, so the list and ad setup
        // still run until the user taps Ok.
        if (!isConnected(Chapter9.this)) {
            AlertDialog.Builder builder = buildDialog(Chapter9.this);
            builder.show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Insertion order is the on-screen order of the chapter items before any ads are
        // interleaved.
        ArrayList<SubjectData> item = new ArrayList<>();
        item.add(new SubjectData("https://1.bp.blogspot.com/-FSpY1h4Z5Sw/Xiarry5aybI/AAAAAAAARKQ/dxDFfkohZTMK17RFFkMYnnpHr92pBnznwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_23.jpg", "23Ack"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-mVElZwzJJa0/Xiars_hFWpI/AAAAAAAARKY/OplohKqsqFQc8BP7JzMlfltATFwuGmksQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_24.jpg", "24Ack"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-04QxwPCus_o/XiartEws4kI/AAAAAAAARKc/wkzOIqbdh7ISPMu3Y3V79Zjp0tTXGaMEQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_25.jpg", "25Ack"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-ah1xnuqomAo/XiarujPL0hI/AAAAAAAARKo/L0jtxiEpNpYZhDhledq5vX5r6M8AgWZTgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_26.jpg", "26Ack"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-RfCBvMMLsNA/XiarvIc87EI/AAAAAAAARKw/ei6NRECPX08amdQ9wIu4cg_OZympdCflgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_27.jpg", "27Ack"));

        // These five entries share one image URL and the label blank; the adapter treats them as
        // ordinary items, so they take list positions like the pages above.
        item.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        item.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, item);

        // The listener logs each mediation adapter's name, description and latency, then calls
        // adsload; the list is only attached from inside this callback.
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

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The native ad unit id comes from a string resource; the layout name and interval are
        // passed straight to the ad adapter's builder.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network also reports that state. For example, an active network of another
     * type, with Wi-Fi and mobile both down, yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the null check turns that
        // case into false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder so the caller decides when to show it. Because the dialog stays
     * cancelable by default, dismissing it with Back leaves the activity open.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, which is the only action the Ok button takes.
                finish();
            }
        });

        return builder;
    }

}
