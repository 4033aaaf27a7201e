/*
 * Opens chapter activities under Robolectric and reads their laid-out rows to check entry order,
 * an ad on every third row, the offline warning dialog and the connectivity check. Ad rows are
 * told apart by having no title view. Their body text is read instead, which the ad loader builds
 * from the ad unit id.
 */
package com.veltetro.answer.grade12.social.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade12.social.R;
import com.veltetro.answer.grade12.social.ad_recyvlerview.AdmobNativeAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ChapterTest {
    private static final String AD = "ad";

    /** Opens Chapter1 online, on a screen tall enough for all its rows, once the SDK is ready. */
    private static RecyclerView openChapter1() {
        Chapter1 chapter = Robolectric.buildActivity(Chapter1.class).setup().get();
        // Lets queued main-looper work, including the ad loads, run so that ad bodies hold text
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return chapter.findViewById(R.id.recycler_view);
    }

    /** Each row shown: its title, or AD:body for an ad row. */
    private static List<String> rowTexts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView title = row.findViewById(R.id.title);
            texts.add(title != null ? title.getText().toString()
                    : AD + ":" + ((TextView) row.findViewById(R.id.ad_body)).getText());
        }
        return texts;
    }

    @Test
    public void onlineChapterShowsItsEntriesInOrder() {
        List<String> titles = rowTexts(openChapter1());
        // Drops ad rows so that only entry titles remain, in display order.
        titles.removeIf(text -> text.startsWith(AD));
        assertEquals(Arrays.asList("3Ack", "4Ack", "5Ack",
                "blank", "blank", "blank", "blank", "blank", "blank"), titles);
    }

    @Test
    public void chapterListPutsANativeAdAfterEveryTwoEntries() {
        RecyclerView list = openChapter1();
        assertTrue(list.getAdapter() instanceof AdmobNativeAdAdapter);
        List<String> rows = rowTexts(list);
        // 9 entries with an ad after each pair give 9 + 9/2 = 13 rows.
        assertEquals(13, rows.size());
        String adText = AD + ":Stand-in native ad for ad unit "
                + RuntimeEnvironment.getApplication().getString(R.string.Native_Advanced_ID);
        for (int i = 0; i < rows.size(); i++) {
            // Positions 2, 5, 8 and 11 must be ads, and no other row may show the ad text.
            assertEquals("row " + i, i % 3 == 2, rows.get(i).equals(adText));
        }
    }

    @Test
    public void offlineChapterWarnsAndOkClosesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network set, the chapter must treat the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Chapter0 chapter = Robolectric.buildActivity(Chapter0.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The activity stays open while the warning shows.
        assertFalse(chapter.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work queued by the OK click run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void anActiveNetworkThatIsNeitherWifiNorMobileCountsAsOffline() {
        // The chapter is created first, so the network set up below affects only the direct
        // isConnected call.
        Chapter0 chapter = Robolectric.buildActivity(Chapter0.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) chapter.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        // Mobile is reported disconnected, so only the active ethernet network could count as
        // online, and the test expects it not to.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
        assertFalse(chapter.isConnected(chapter));
    }
}
