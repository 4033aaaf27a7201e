/*
 * Interleaves native ad rows into another RecyclerView adapter's rows by mapping each list
 * position either to an ad or to a position in the wrapped adapter. Counting, view types and
 * binding all use the same arithmetic on interval, so content rows keep their order. Each ad row
 * is built and starts its load once, when its holder is created, and is never rebound.
 */
package com.veltetro.answer.grade12.social.ad_recyvlerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade12.social.R;

/**
 * Shows the rows of a wrapped adapter with one native ad row after every adItemInterval of them.
 * Each ad row is filled from a native ad loaded for the given ad unit id, in the "medium" layout.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The wrapped adapter's view types must differ from 900, or its rows would be built as ads in
    // onCreateViewHolder.
    private static final int TYPE_AD = 900;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        interval = builder.interval;
    }

    private boolean isAd(int position) {
        // Every (interval+1)th position is an ad: with interval 2, that is positions 2, 5 and 8.
        return (position + 1) % (interval + 1) == 0;
    }

    private int contentPosition(int position) {
        // Subtracts the ads that come before the position: with interval 2, position 4 has one ad
        // before it and maps to entry 3.
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // One ad follows each full group of interval entries, even at the end: 4 entries with
        // interval 2 give 4 + 2 = 6 rows, the last of them an ad. This divides by interval, which
        // starts at 0, so adItemInterval must have set it above zero.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(contentPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.native_ad_medium, parent, false);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // Each new ad holder starts its own load, and the callback fills the text views later.
        // Because onBindViewHolder skips ad positions, a recycled ad row keeps the ad it first
        // loaded.
        new AdLoader.Builder(parent.getContext(), adUnitId)
                .forNativeAd(nativeAd -> {
                    headline.setText(nativeAd.getHeadline());
                    body.setText(nativeAd.getBody());
                    callToAction.setText(nativeAd.getCallToAction());
                    adView.setNativeAd(nativeAd);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(adView) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) adapter.onBindViewHolder(holder, contentPosition(position));
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private int interval;

        private Builder(String adUnitId, RecyclerView.Adapter adapter) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
        }

        /** Only the "medium" ad layout exists, so the layout name chooses nothing. */
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
