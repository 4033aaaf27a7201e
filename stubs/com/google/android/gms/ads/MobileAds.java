// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it starts no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Reports completion on the main thread; the only adapter listed is this stand-in. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            AdapterStatus status = new AdapterStatus("Stand-in for the Google Mobile Ads SDK",
                    (int) (SystemClock.elapsedRealtime() - start));
            listener.onInitializationComplete(new InitializationStatus(
                    Collections.singletonMap(MobileAds.class.getName(), status)));
        });
    }
}
