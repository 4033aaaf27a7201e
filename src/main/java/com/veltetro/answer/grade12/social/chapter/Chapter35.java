/*
 * Shows one chapter as a vertical list of page images, each a SubjectData holding an image URL and
 * a label, with native ads placed among them. onCreate tests connectivity and, if offline, shows a
 * dialog whose OK button finishes the activity, while still going on to build the list. The list
 * backs an ItemsAdapter stored in a field. Once MobileAds reports that initialization is complete,
 * adsload wraps that adapter in an AdmobNativeAdAdapter and attaches it to the RecyclerView, so no
 * rows appear before then.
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

public class Chapter35 extends AppCompatActivity {



    /**
     * Assigned in onCreate ahead of ad initialization and read by adsload inside the
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page adapter from onCreate until adsload wraps it; it is never set on the
     * RecyclerView by itself.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the offline dialog does not end onCreate, so the list and ad setup still proceed
        // behind it.
        if (!isConnected(Chapter35.this)) {
            buildDialog(Chapter35.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Rows follow insertion order: page images labelled 122Ack and 123Ack, then six identical
        // entries labelled blank that share one image URL.
        ArrayList<SubjectData> objectArrayList = new ArrayList<>();
        // add data
        objectArrayList.add(new SubjectData  ("https://1.bp.blogspot.com/-bcE8-kshEu4/XiarCcfckRI/AAAAAAAARFI/btSOv_46boEQS0jlcfMCT4mij2JqHDshQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_122.jpg"
                , "122Ack"));
        objectArrayList.add(new SubjectData  ("https://1.bp.blogspot.com/-e14npABRO64/XiarDwqgcZI/AAAAAAAARFU/iXZ2RVsfxiImihGl4eEnwLM5MmeAqX3OwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_123.jpg"
                ,"123Ack"));



        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        // initialize views
        mRecyclerView = findViewById(R.id.recycler_view);
        // Attached only later, in adsload; until initialization completes, the RecyclerView has no
        // adapter and shows nothing.
        itemsAdapter = new ItemsAdapter (this, objectArrayList);
        // Runs asynchronously once initialization finishes; it logs each mediation adapter's
        // status and then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter, with its class name, description and
                    // latency.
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
     * Creates the native ad adapter with the ad unit ID from Native_Advanced_ID, itemsAdapter, the
     * "medium" layout name and an ad interval of 2. It then sets it with a vertical
     * LinearLayoutManager on the RecyclerView; both fields must already hold values from onCreate.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // admob adapter
        AdmobNativeAdAdapter admobNativeAdAdapter  = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // set adapter to recyclerview
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // set layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     *  Check Internet is Open And Require Internet
     */
    public boolean isConnected(Context context){
        // Yields true only when an active network exists and is connected or connecting, and Wi-Fi
        // or mobile is connected or connecting as well. Every other case, including a null active
        // network, returns false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(null!=activeNetwork){
            if (activeNetwork.isConnectedOrConnecting()) {
                // These lookups can return null where the device has no such network, hence the
                // null check on each side below.
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if((null != mobile && mobile.isConnectedOrConnecting())||(null != wifi && wifi.isConnectedOrConnecting()))

                    return true;
                else
                    return false;
            } else
                return false;
        }
        else
            return false;
    }

    // If Internet Disconnect it will Dialog To open wifi
    public AlertDialog.Builder buildDialog(Context c) {

        // Builds but does not show the dialog; onCreate calls show(). The title is a literal, and
        // the message comes from the text resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK finishes this activity rather than only dismissing the dialog.
                finish();

            }
        });


        return builder;
    }

}
