/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. Each row is a
 * SubjectData holding an image URL and a label. onCreate sets the layout and checks the network;
 * when offline it shows a dialog whose button closes the screen, but setup carries on either way.
 * It then builds the item list and ItemsAdapter and starts Mobile Ads. Only the initialization
 * callback calls adsload, which wraps itemsAdapter for ads and attaches it, so the list has no
 * adapter until that callback runs.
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

public class Chapter28 extends AppCompatActivity {

    /**
     * Found in onCreate but given its adapter and layout manager only in adsload, after ad
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * The inner adapter that adsload wraps, so it must be assigned before the ads callback can
     * fire.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not end onCreate, so the list and ad setup below still run while
        // offline.
        if (!isConnected(Chapter28.this)) buildDialog(Chapter28.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Twelve rows in display order: six page images, each labelled with its page number plus
        // "Ack", then six rows that share one blank image and the label "blank".
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-qXCi6BkVRzw/Xias5tHoE_I/AAAAAAAARUA/JgDiS9XWXRcREOb4QelT9vCbzzQOIiKTACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_93.jpg",
                "93Ack"));//(1)
        items.add(new SubjectData("https://1.bp.blogspot.com/-ti0mPjsJWrM/Xias6SmTyoI/AAAAAAAARUI/z8DSwSZXV1c2yz52zAv0jk_-uYLsKShwACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_94.jpg",
                "94Ack"));//(2)
        items.add(new SubjectData("https://1.bp.blogspot.com/-p1yWl_OT-OM/Xias7hQ8LNI/AAAAAAAARUQ/xc8XsOISD7gVe2fcMdbavbiJoLMLxkYRwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_95.jpg",
                "95Ack"));//(3)
        items.add(new SubjectData("https://1.bp.blogspot.com/-Vg85e2Lsing/Xias8qj0-9I/AAAAAAAARUY/SoKu-bcT8DIFJqn1UHHampzJnSGNYT8AwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_96.jpg",
                "96Ack"));//(4)
        items.add(new SubjectData("https://1.bp.blogspot.com/-vRDOlvKnVMA/Xias94RQ6PI/AAAAAAAARUg/PcjWiZgbNysNKP4PwJB9QvOr7XCOiIz3QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_97.jpg",
                "97Ack"));//(5)
        items.add(new SubjectData("https://1.bp.blogspot.com/-TGcmXlfa-RI/Xias-ki-alI/AAAAAAAARUo/7E9KX54bgNon3uL6ecpsFl5vAd-HyEgKACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_98.jpg",
                "98Ack"));//(6)
        //blank
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(7)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(8)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(9)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(10)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(11)
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png",
                "blank"));//(12)

        // Both fields are set here, before MobileAds.initialize, because the callback's adsload
        // call reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per entry in the status map, giving its name, description
                // and latency, under the tag MyApp.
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
     * Wraps itemsAdapter in AdmobNativeAdAdapter, using the Native_Advanced_ID string resource,
     * the "medium" style and an interval of 2, then installs it with a vertical
     * LinearLayoutManager.
     */
    private void adsload() {
        // The result of this second initialize call is ignored; the adapter below is built at once
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        // AdmobNativeAdAdapter wraps itemsAdapter and inserts native ads into its data set.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set the AdapterView layout as normal.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    // Check internet connection
    public boolean isConnected(Context context) {
        boolean connected;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when there is an active network that is connected or connecting and
        // either the Wi-Fi or the mobile network is connected or connecting. A null active network
        // gives false, and so does an active network when neither of those two is up.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            //we are connected to a network
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                connected = true;
            else connected = false;
        } else {
            connected = false;
        }
        return connected;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it. The title is
     * a fixed string and the message comes from the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Ok calls finish on this activity, not on the passed context, so it always closes this
        // screen.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        return builder;
    }
}
