/*
 * Shows one chapter as a vertical list of page images, each a SubjectData holding an image URL and
 * a label, with native ads mixed into the list. onCreate first checks connectivity and, when
 * offline, shows a dialog whose OK button closes the activity, but it still builds the list either
 * way. The list feeds an ItemsAdapter kept in a field. Only after MobileAds reports that
 * initialization is complete does adsload wrap that adapter in an AdmobNativeAdAdapter and attach
 * it to the RecyclerView, so the screen shows no rows before that callback arrives.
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

public class Chapter33 extends AppCompatActivity {



    /**
     * Assigned in onCreate before MobileAds.initialize is called, and read later by adsload from
     * the initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds this chapter's page adapter between onCreate and adsload; it reaches the RecyclerView
     * only as the content wrapped by the ad adapter, never directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, the dialog is shown but onCreate does not return, so the list and ad setup
        // below still run behind it.
        if (!isConnected(Chapter33.this)) {
            buildDialog(Chapter33.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Entries appear in insertion order: the four page images labelled 116Ack to 119Ack, then
        // six identical entries labelled blank that share one image URL.
        ArrayList<SubjectData> objectArrayList = new ArrayList<>();
        // add data
        objectArrayList.add(new SubjectData  ("https://1.bp.blogspot.com/-_6WJkj5TAcM/Xiaq7mluzqI/AAAAAAAAREU/hON7UlnZM2U9jGwzoKtkEES1MKoI564fwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_116.jpg"
                , "116Ack"));
        objectArrayList.add(new SubjectData  ("https://1.bp.blogspot.com/--y7ffKBIO8Y/Xiaq8NR4jPI/AAAAAAAAREY/J98mxtox6zoxZ7zteX6N5k27NqhVY6MHACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_117.jpg"
                ,"117Ack"));
        objectArrayList.add(new SubjectData  ("https://1.bp.blogspot.com/-cEzTKtK7t14/Xiaq9oXJdxI/AAAAAAAAREk/0coMCEboPyMPr8D3qHo3BhECrTcM-PHQwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_118.jpg"
                ,"118Ack"));
        objectArrayList.add(new SubjectData  ("https://1.bp.blogspot.com/-vZ8WQa3VUOw/Xiaq-eROahI/AAAAAAAAREs/DT4Bxv0UilA4RovBoMfdlPX0A29zyaaVQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_119.jpg"
                ,"119Ack"));

        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objectArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        // initialize views
        mRecyclerView = findViewById(R.id.recycler_view);
        // Created now but attached only later in adsload; if initialization never completes, the
        // RecyclerView is left without an adapter.
        itemsAdapter = new ItemsAdapter (this, objectArrayList);
        // The listener runs asynchronously, after onCreate has returned; it logs the status of
        // each mediation adapter and then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter, giving its class name, its description
                    // text and its initialization latency as an integer.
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
     * Wraps itemsAdapter in the native ad adapter using the ad unit ID from the Native_Advanced_ID
     * string, the "medium" layout name and an ad interval of 2. It then sets that adapter and a
     * vertical LinearLayoutManager on the RecyclerView, which depends on onCreate having assigned
     * both fields.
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
        // Returns true only when an active network exists, that network is connected or
        // connecting, and the Wi-Fi or mobile network is also connected or connecting. A null
        // active network gives false. So does an active network of another type while both Wi-Fi
        // and mobile report nothing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(null!=activeNetwork){
            if (activeNetwork.isConnectedOrConnecting()) {
                // getNetworkInfo may return null for a network type the device lacks, so each side
                // of the test below checks for null before reading its state.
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

        // Only builds the dialog and does not show it; the caller calls show(). The title is a
        // fixed literal, and the message comes from the text string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping OK ends this activity instead of just dismissing the dialog.
                finish();

            }
        });


        return builder;
    }

}
