/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate first
 * checks the network and, if none is found, shows a dialog whose button closes the screen, but it
 * builds the ten list entries either way. When the Mobile Ads SDK reports that it has started,
 * adsload wraps the entry adapter in the ad adapter and attaches it to the list. Until that
 * callback runs, the list has no adapter and shows nothing. The adapter and the list view are kept
 * in fields because onCreate fills them and the callback reads them later.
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

public class Chapter25 extends AppCompatActivity {
    /**
     * Adapter over the chapter entries. onCreate assigns it before ads start, and adsload later
     * wraps it with ads.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // show() does not block, so the rest of onCreate still runs while offline. Only the
        // dialog's button ends the activity.
        if (!isConnected(Chapter25.this)) buildDialog(Chapter25.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Four page images labelled 82Ack to 85Ack come first, then six entries that share one
        // blank image and the label blank, ten entries in all.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-rT21M_n-BS0/Xiast7eRmbI/AAAAAAAARSg/f68EqVzLBgktpehP0NstRcLXz0H0rtUvgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_82.jpg","82Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-eZcQrkr3iAs/XiasuK2VXpI/AAAAAAAARSk/FgGDqKkefy4GiTY5cE_V4SLWdIl9_VdyQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_83.jpg","83Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-55b5MncVuhA/Xiasu6TxaFI/AAAAAAAARSo/yYbNrT29SsEIXUbsBVwdJ-KEpg8rRvPswCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_84.jpg","84Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-tUwIosEp8d0/XiasxE0rjxI/AAAAAAAARS4/rR-BWOWVV74cAAUxSjU60bPv355rdLbUQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_85.jpg","85Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Both fields must be set before MobileAds.initialize, because its callback calls adsload,
        // which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
           @Override
           public void onInitializationComplete(InitializationStatus initializationStatus) {
               // Logs each ad network adapter's name, description and latency under the tag MyApp.
               // The log has no effect on the list.
               Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
               for (String adapterClass : statusMap.keySet()) {
                   AdapterStatus status = statusMap.get(adapterClass);
                   Log.d("MyApp", String.format(
                           "Adapter name: %s, Description: %s, Latency: %d",
                           adapterClass, status.getDescription(), status.getLatency()));
               }
               // This is the only place the list gets an adapter, after the SDK has reported that
               // it is ready.
               adsload();
           }
        });
    }
    /**
     * Attaches the ad-wrapped adapter and a vertical linear layout to the list. The native ad unit
     * id comes from the string resource Native_Advanced_ID, the ad layout is named medium, and 2
     * is passed as the ad item interval.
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
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. For example, an active link of
     * another type with both Wi-Fi and mobile down gives false, and so does having no active
     * network. The null checks matter because a device without one of these network types returns
     * null for it.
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
     * Builds the offline dialog but does not show it. It uses a fixed title and the message from
     * R.string.text. Its Ok button finishes this activity rather than the context passed in. The
     * dialog stays cancelable by default, so closing it another way leaves the screen open.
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
