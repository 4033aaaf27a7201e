/*
 * Lists a chapter's answer images, followed by blank filler rows, in a RecyclerView that gains
 * native ads after ad start-up. onCreate sets the layout and shows a dialog whose Ok button
 * finishes the activity when no Wi-Fi or mobile network is up. It then builds the rows and calls
 * MobileAds.initialize. The completion callback logs adapter states and calls adsload, which wraps
 * itemsAdapter and attaches it to mRecyclerView. Both fields are set in onCreate before that
 * callback can use them.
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

public class Chapter38 extends AppCompatActivity {

    /**
     * Holds the plain row adapter between onCreate and the asynchronous adsload call.
     */
    private ItemsAdapter itemsAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // The dialog does not block; the rest of onCreate still builds the list and starts ads.
        if(!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        // Eleven rows: five page images, then six rows sharing one blank image URL and the label
        // "blank". This chapter has two more image rows than the other chapter screens of the same
        // shape.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-aYV_dKp8g8I/XiarKrUJpHI/AAAAAAAARGU/lu7ug40O61U8lf3sV1_rUc9b7cIbR10SgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_130.jpg", "130Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-sR1MHanOl6k/XiarLSH-WHI/AAAAAAAARGc/go6PxTdSCKwO8FOkj-dQancRqYs8CCOlgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_131.jpg", "131Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-C9UevBcHGWI/XiarNqyYNII/AAAAAAAARGk/mdRYgAWVVG8GONLMS2UcWKrSGjeFqduWgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_132.jpg", "132Ack"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U7ZbTO02JNU/XiarN3kwDRI/AAAAAAAARGs/tznBisiZDGQ4-CNzkyeuyv4zg1xQrqN6ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_133.jpg", "133Ack"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-MIEqQGnhY9E/XiiTanm1bBI/AAAAAAAARnU/QNpIU1jm16gyFfeAm11HiwEv8objFa1ggCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_134.jpg", "134Ack"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Resolved against chapter_main after setContentView, and left without an adapter until
        // adsload.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter =
                new ItemsAdapter(Chapter38.this, items);
        // The callback fires when the ad SDK has started. It writes one debug line per adapter in
        // the status map, then calls adsload, so the list is only shown after this point.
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
     * Builds the ad adapter over itemsAdapter with the native ad unit id, the "medium" style and
     * an interval of 2. It then sets it and a LinearLayoutManager on the RecyclerView.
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
     * Returns false when there is no active network or it is not connecting. Otherwise it returns
     * true only if the Wi-Fi or mobile entry is itself connected or connecting.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connect.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Per-type entries may be null, which the return expression treats as not connected.
            NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());

        } else {

            return false;

        }

    }

    /**
     * Only builds the dialog; onCreate calls show() on the result. The message comes from
     * R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                // Ending the activity is what the Ok button does, not a plain dismiss.
                finish();

            }

        });


        return builder;

    }

}
