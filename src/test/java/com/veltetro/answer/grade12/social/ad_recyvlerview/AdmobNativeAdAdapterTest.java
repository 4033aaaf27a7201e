/*
 * Builds the ad adapter over numbered entries without any RecyclerView, then creates and binds a
 * holder for every position to read back the sequence of rows.
 */
package com.veltetro.answer.grade12.social.ad_recyvlerview;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade12.social.R;
import com.veltetro.answer.grade12.social.chapter.ItemsAdapter;
import com.veltetro.answer.grade12.social.chapter.SubjectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {
    /** Each row of an ad adapter over entries "0".."count-1" with interval 2: a title, or "ad". */
    private static List<String> rows(int count) {
        List<SubjectData> entries = new ArrayList<>();
        // Null image URLs and index titles make each content row's text show which entry it holds.
        for (int i = 0; i < count; i++) entries.add(new SubjectData(null, String.valueOf(i)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with("unit", new ItemsAdapter(parent.getContext(), entries), "medium")
                .adItemInterval(2)
                .build();
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A fresh holder for each position avoids recycling, so each row shows only what its
            // own bind wrote.
            RecyclerView.ViewHolder holder =
                    adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            TextView title = holder.itemView.findViewById(R.id.title);
            // Ad rows come from native_ad_medium, which has no R.id.title view, so they read as
            // "ad".
            rows.add(title == null ? "ad" : title.getText().toString());
        }
        return rows;
    }

    @Test
    public void adsFollowEveryTwoEntriesAndEntriesKeepTheirOrder() {
        // 5 entries give 5 + 5/2 = 7 rows, with ads where (position + 1) % 3 == 0. 4 entries end
        // on an ad. No entries give no rows and no ads.
        assertEquals(List.of("0", "1", "ad", "2", "3", "ad", "4"), rows(5));
        assertEquals(List.of("0", "1", "ad", "2", "3", "ad"), rows(4));
        assertEquals(List.of(), rows(0));
    }
}
