/*
 * Presents a chapter as a vertical list of page images, interleaving native ads through a wrapping
 * adapter. Setup runs in a fixed order. First the layout is set and connectivity is checked, with
 * an offline dialog whose button closes the screen. Next the page list is built into ItemsAdapter.
 * Last comes Mobile Ads initialization, whose completion callback calls adsload to attach the
 * ad-wrapped adapter and a linear layout manager. The list stays empty on screen until that
 * callback fires.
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

public class Chapter7 extends AppCompatActivity {
    /**
     * Looked up in onCreate and used later in adsload, so it must be assigned before
     * initialization can complete.
     */
    private RecyclerView mRecyclerView;
    /**
     * Never set on the RecyclerView directly. It reaches the screen only as the inner adapter of
     * AdmobNativeAdAdapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline dialog is shown without returning, so the rest of onCreate still builds the
        // list and starts the SDK.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Ten entries: four labelled pages followed by six "blank" entries that all share one
        // image address.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-JOLYPp6HbDA/Xiarj28iHxI/AAAAAAAARJU/5nWaI76eam8MnbE9klGOtVA2R3KJCanQwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_17.jpg", "17Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-kjJ9XLjoXLU/XiarltWWk7I/AAAAAAAARJg/9bPOZ3dyC7MWIMr6v2sWRfc-hllMI2KwQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_18.jpg", "18Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-lnfD-ReXqwE/XiarmoUMePI/AAAAAAAARJo/OZFVEu_kzOYTDwQWdoMKuDGP_t9UjoLNQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_19.jpg", "19Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-nDa3S4YS2RQ/Xiaro5QjBbI/AAAAAAAARJ4/IHQizzBRKIISA0DeliCF04ckTx1TPzo4QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_20.jpg", "20Ack"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's class name, description and latency; %d works because
                // getLatency returns an int. The status values are only logged and never checked.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Ad loading is deferred to this point, after initialization completes. Whatever
                // state each adapter reported, this call still happens.
                adsload();
            }
        });

    }

    /**
     * Builds the ad wrapper from the native ad unit id string resource, the shared itemsAdapter,
     * the style string "medium" and an interval of 2. It then installs the wrapper and a vertical
     * LinearLayoutManager on the list.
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

        // Without a layout manager no rows would be measured or drawn, even with the adapter
        // already set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Checks two layers. The active network must be non-null and connected or connecting, and then
     * the Wi-Fi or mobile record must also be connected or connecting. If any layer fails, the
     * result is false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null!=activeNetwork){
            if(activeNetwork.isConnectedOrConnecting()){
                android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Grouped as (mobile non-null and usable) or (Wi-Fi non-null and usable). The null
                // tests come first because getNetworkInfo can return null for an unsupported type.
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
     * Returns an unshown builder with a fixed title and the R.string.text message; the caller
     * calls show.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Finishes this activity, so choosing the button leaves the chapter entirely
                // instead of only closing the dialog.
                finish();
            }
        });


        return builder;
    }
}
