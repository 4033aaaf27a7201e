/*
 * Displays one chapter's page images in a list, with native ads placed between them. On creation
 * it checks connectivity, shows a closing dialog when offline, and still prepares nine entries.
 * The Mobile Ads SDK start callback then runs adsload, which hands the list an ad adapter wrapped
 * around the entry adapter. Until then the list stays blank. Both the adapter and the list view
 * live in fields so that the later callback can reach what onCreate built.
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

public class Chapter26 extends AppCompatActivity {
    /**
     * Entry adapter, built in onCreate and wrapped with ads by adsload once the SDK is ready.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog is shown without blocking, so the list setup below continues even offline.
        // Pressing Ok closes the activity.
        if (!isConnected(Chapter26.this)) buildDialog(Chapter26.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Three page images labelled 86Ack to 88Ack, followed by six entries that share one blank
        // image and the label blank, for nine entries.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-XF6ViYTva4k/XiasxmA_7cI/AAAAAAAARS8/q-So31XMmdM-QOt2jLw9DtoBB3Lk0zP-gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_86.jpg","86Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-vkBmnRSBTLo/Xiasxx9DaNI/AAAAAAAARTA/HYVhda-gwcckVngVvrs6x9xwlOyy2zDBgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_87.jpg","87Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-0FGHsRghas8/Xiasz68g2QI/AAAAAAAARTU/4Qr4dk1CTagaMMmEPARMpRdK9YVuajtRgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_88.jpg","88Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // These fields must be assigned before MobileAds.initialize, because its completion
        // callback reaches adsload, which uses them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
           @Override
           public void onInitializationComplete(InitializationStatus initializationStatus) {
               // Writes each ad network adapter's name, description and latency to the debug log
               // under MyApp. Nothing in the list depends on this loop.
               Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
               for (String adapterClass : statusMap.keySet()) {
                   AdapterStatus status = statusMap.get(adapterClass);
                   Log.d("MyApp", String.format(
                           "Adapter name: %s, Description: %s, Latency: %d",
                           adapterClass, status.getDescription(), status.getLatency()));
               }
               // The list receives its adapter only from here, once the SDK says it has started.
               adsload();
           }
        });
    }
    /**
     * Wraps itemsAdapter in the ad adapter using the ad unit id in R.string.Native_Advanced_ID,
     * the medium ad layout and an ad item interval of 2. It then sets that adapter and a vertical
     * LinearLayoutManager on the list.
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
     * Gives true only if an active network is connected or connecting and either Wi-Fi or mobile
     * is connected or connecting too. Having no active network gives false, as does an active
     * network of another type while Wi-Fi and mobile are both down. Each type's info can be null
     * on devices without that radio, hence the null checks.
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
     * Returns an unshown builder for the offline dialog, with a fixed title and the R.string.text
     * message. Its Ok button calls finish() on this activity, whatever context was passed. Because
     * the dialog keeps its default cancelable state, dismissing it some other way keeps the screen
     * open.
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
