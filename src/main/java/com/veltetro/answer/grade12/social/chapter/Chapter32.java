/*
 * Lists the page images of one chapter in a scrolling view and inserts native ads among them after
 * the Mobile Ads SDK has initialized. onCreate applies the layout, runs isConnected, and shows the
 * buildDialog warning when no usable network is found. It then creates the SubjectData list and
 * ItemsAdapter and calls MobileAds.initialize. The completion callback logs each ad adapter's
 * status and calls adsload, which wraps itemsAdapter in an AdmobNativeAdAdapter and attaches it.
 * Because adsload runs later and reads both fields, they must be filled in onCreate before
 * initialization starts.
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

public class Chapter32 extends AppCompatActivity {
    /**
     * Set in onCreate; adsload reads it when the ads callback fires, so it must not still be null
     * at that point.
     */
    private RecyclerView mRecyclerView;
    /**
     * Passed to the ad wrapper in adsload instead of being attached to the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // On failure only the dialog appears; onCreate keeps going, so the list and ad
        // initialization are still set up behind it.
        if (isConnected(this))
            setContentView(R.layout.chapter_main);
        else
            buildDialog(this).show();
        // Rows are added in display order: six labelled pages followed by six entries that share
        // one image and the label blank, twelve in all.
        final ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-oKNQ3TlZbbQ/Xiaq1iEeQvI/AAAAAAAARDk/FnLqUOupiY8fne19yIadqTbHAzA9QBGAQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_110.jpg","110Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-b5Hn60eIp9Q/Xiaq15lhL-I/AAAAAAAARDo/piVpuywLi0oxfp8MXXGDVYnPsyCTihgdACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_111.jpg","111Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-EJN4RqCMrTo/Xiaq3gn2eOI/AAAAAAAARD4/J04b96lL77kJT9YKct-AT3yMMRnBNjrsQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_112.jpg","112Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-1mSsR_bXMMI/Xiaq4Hu45TI/AAAAAAAARD8/BeyKCavUHt41MFhEgZ5pggsaKpny6UmAwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_113.jpg","113Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-TCQkVU_j6A8/Xiaq4lW846I/AAAAAAAAREA/EiRWck0wSRQ-OiuxXyrBOI3KJKM_iV4-QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_114.jpg","114Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-uT4o2eqD3fY/Xiaq7WTKNFI/AAAAAAAAREM/kN2Y3jbLd3oEC1g38LxC7x_yMiGW5tfPgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-17%2B12.14.20_115.jpg","115Ack"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);
        // The SDK calls back once it is ready; the adapter status map is only used to log each
        // adapter's name, description and latency for debugging.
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
                // adsload is called only from here, so the list stays empty until the ads SDK
                // reports back.
                adsload();
            }
        });
    }
    /**
     * Takes the ad unit ID from the Native_Advanced_ID string resource and the medium layout
     * style, builds the wrapper around itemsAdapter, and attaches it with a vertical
     * LinearLayoutManager.
     */
    private void adsload()
    {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wrap the chapter list so a native ad appears every two items
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter32.this));
    }
    /**
     * True only if the active network is connected or connecting and the Wi-Fi or mobile network
     * is connected or connecting too. An active link of another type, with Wi-Fi and mobile both
     * down or missing, yields false. The null checks guard against getNetworkInfo returning null
     * for a type the device lacks.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else
                return false;
        } else
            return false;
    }
    /**
     * Returns the configured builder for the caller to show; the title is fixed text and the
     * message is taken from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok closes the activity; since no cancel listener is set, leaving the dialog
                // another way keeps the activity open.
                finish();
            }
        });

        return builder;
    }
}
