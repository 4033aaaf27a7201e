/*
 * Presents one chapter as a scrollable list of page images with native ads in between. onCreate
 * tests connectivity first and shows a dialog that can close the screen if there is none. It then
 * builds ten entries regardless. The list gets its adapter only inside the Mobile Ads SDK start
 * callback, where adsload wraps the entry adapter with ads. Before that moment the list is empty.
 * Fields hold the adapter and list view so that this later callback can use what onCreate
 * prepared.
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

public class Chapter27 extends AppCompatActivity {
    /**
     * Adapter of chapter entries. It is set in onCreate and later wrapped by adsload inside the ad
     * adapter.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not pause onCreate, so the entries are still built offline. The
        // dialog's Ok button is what finishes the activity.
        if (!isConnected(Chapter27.this)) buildDialog(Chapter27.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Four page images labelled 89Ack to 92Ack come first, then six entries using the same
        // blank image and the label blank, giving ten entries.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-5ATjlEt1QEs/Xias0b0VLkI/AAAAAAAARTQ/oQmSM5GoJYQQuWx4yixaOQK3eigi5nDdACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_89.jpg","89Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-xLWhgKrtkS4/Xias2pKAyqI/AAAAAAAARTo/JPHmBU_2NdE2FrVu4NLwLWiA1gMxCwRBwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_90.jpg","90Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-4EwUcd81pfU/Xias3OlJuMI/AAAAAAAARTw/brBXAxe9F5wJaj1635GNSTSDh4bgCa4_gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_91.jpg","91Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-Dzg3OLjvjCY/Xias3kXFKXI/AAAAAAAART4/ByniPVF22ywe6yL1jg9Qa-QESJDFt8D9wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_92.jpg","92Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // These assignments have to come before MobileAds.initialize, since its callback calls
        // adsload, which relies on both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
           @Override
           public void onInitializationComplete(InitializationStatus initializationStatus) {
               // Logs every ad network adapter's name, description and latency with the tag MyApp.
               // The output has no effect on what the list displays.
               Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
               for (String adapterClass : statusMap.keySet()) {
                   AdapterStatus status = statusMap.get(adapterClass);
                   Log.d("MyApp", String.format(
                           "Adapter name: %s, Description: %s, Latency: %d",
                           adapterClass, status.getDescription(), status.getLatency()));
               }
               // This is the only point where the list is given an adapter, after the SDK reports
               // readiness.
               adsload();
           }
        });
    }
    /**
     * Builds the ad adapter around itemsAdapter with the ad unit id from
     * R.string.Native_Advanced_ID, the layout named medium and 2 as the ad item interval. It then
     * sets that adapter, plus a vertical linear layout manager, on the list.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network exists and is connected or connecting, and Wi-Fi or mobile
     * is connected or connecting as well. With no active network, or with an active link of some
     * other type while Wi-Fi and mobile are down, it returns false. getNetworkInfo yields null for
     * a type the device lacks, which is why each result is checked for null.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connect.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())){
                return true;
            }
            else { return false; }
        } else { return false; }
    }
    /**
     * Prepares, without showing, the offline dialog with a fixed title and the text from
     * R.string.text. Ok finishes this activity, not the context passed in. The dialog remains
     * cancelable by default, so dismissing it without Ok leaves the activity running.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                finish();
            } });
        return builder;
    }
}
