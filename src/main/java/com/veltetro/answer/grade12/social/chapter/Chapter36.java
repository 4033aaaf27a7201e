/*
 * Shows one chapter's answer pages as a scrolling list of images with native ads mixed in.
 * onCreate sets the layout, warns when neither Wi-Fi nor mobile data is up, builds the SubjectData
 * list and starts MobileAds. Only when that start-up reports back does adsload wrap the list
 * adapter and attach it to the RecyclerView. The two fields carry the adapter and view from
 * onCreate to that later callback.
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

public class Chapter36 extends AppCompatActivity {

    /**
     * Built in onCreate before ad start-up begins, so it is already set when adsload wraps it.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);



        // Showing the dialog does not halt onCreate: the list and ad setup below still run behind
        // it.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }



        // Nine rows in all: three page images, then six rows that repeat one blank image URL with
        // the label "blank".
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-ILInuBBYopo/XiarExTnLQI/AAAAAAAARFc/V0iReFs7XIwW1-hCTLXtuGuRYfsd9gJBwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_124.jpg", "124Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-vKj2G_ShMKQ/XiarFaS7qDI/AAAAAAAARFg/mfL0vqnE-gg0L-TfYm8CnhLn5VLn_-rXwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_125.jpg", "125Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-VOApUP5534k/XiarHX_I_OI/AAAAAAAARFs/bVFHxHS6cBcOpqwA1In0N1kxSy6i_lsfACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_126.jpg", "126Ack"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Looked up after setContentView so the id resolves in chapter_main; the view has no
        // adapter until adsload runs.
        mRecyclerView = findViewById(R.id.recycler_view);




        itemsAdapter =
                new ItemsAdapter(Chapter36.this, items);
        // Start-up is asynchronous. Its callback logs each mediation adapter's description and
        // latency under the tag MyApp, skipping the loop on an empty map, and then calls adsload.
        // The list therefore appears only after initialization reports back.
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




    /**
     * Wraps itemsAdapter in the native-ad adapter, using the ad unit id from resources, the
     * "medium" style and an interval of 2. It then hands that adapter to the RecyclerView with a
     * LinearLayoutManager.
     */
    private void adsload() {



        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder
                        .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();


        // Use RecyclerView.setAdapter to set AdmobNativeAdAdapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set a layout manager to your recycler view
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * True only when an active network exists and the Wi-Fi or mobile network is connected or
     * connecting. With only some other network type active, the first check passes but both type
     * checks fail, so the result is false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connect.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Each per-type lookup is null-checked below, so a missing type counts as not
            // connected.
            NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());

        } else {

            return false;

        }

    }

    /**
     * Returns the builder rather than a shown dialog, so the caller calls show(). The message text
     * comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                // Tapping Ok ends this activity along with the setup started behind the dialog.
                finish();

            }

        });


        return builder;

    }

}
