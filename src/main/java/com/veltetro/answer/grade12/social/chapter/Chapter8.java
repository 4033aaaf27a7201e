/*
 * Displays a chapter's page images in a RecyclerView, with native ads inserted by
 * AdmobNativeAdAdapter. After setting the layout, onCreate uses isConnected to decide whether to
 * show the buildDialog alert, whose button finishes the activity. It then fills the list and
 * starts the Mobile Ads SDK. The SDK's completion callback calls adsload, which wraps the stored
 * ItemsAdapter and attaches it to the stored RecyclerView.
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

public class Chapter8 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Only the dialog is conditional. Setup continues below it either way.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Eight entries: two labelled pages, then six "blank" entries reusing one image address.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-8jyP091B1dU/Xiarp88tM3I/AAAAAAAARKA/JJJBAjawANo6KsINXDiGyyV-Cf11Qi3HwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_21.jpg", "21Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-lb4r_V3Wnd0/XiarqWYdjBI/AAAAAAAARKE/eFArF_4OKP4WfuLHKqwv0U_4K3DlyzAcgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_22.jpg", "22Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Both fields must be set here, before initialization is requested, since the completion
        // callback reaches adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterates adapters by class name and logs their status. No status is checked, so
                // loading proceeds even if an adapter failed.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Runs only after the SDK finishes initializing, so the list gets its adapter at
                // that moment and not earlier.
                adsload();
            }
        });
    }

    /**
     * Combines the native ad unit id from resources, itemsAdapter, the string "medium" and an
     * interval of 2 into one wrapper adapter. The ad placement those values produce is defined
     * inside AdmobNativeAdAdapter.
     */
    private void adsload() {
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Create and set the ad items adapter to the recycerview.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Rows are laid out only once a layout manager is present; LinearLayoutManager gives a
        // vertical list by default.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns false when there is no active network or it is neither connected nor connecting.
     * Otherwise it returns true only if the Wi-Fi or mobile record is connected or connecting.
     */
    public boolean isConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null!=activeNetwork){
            if(activeNetwork.isConnectedOrConnecting()){
                android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Because && binds before ||, each network's null check guards its own call, and
                // either network alone suffices.
                if(null!=mobile && mobile.isConnectedOrConnecting() || (null !=wifi && wifi.isConnectedOrConnecting()))
                    return true;
                else
                    return false;
            }else
                return false;
        }else
            return false;
    }

    /**
     * The dialog has a fixed title, a message from R.string.text and one button, and is returned
     * to the caller unshown.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends the activity, so the offline screen cannot be used further once the button
                // is pressed.
                finish();
            }
        });


        return builder;
    }
}
