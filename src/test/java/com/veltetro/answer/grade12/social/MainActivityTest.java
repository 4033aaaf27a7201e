/*
 * Checks the launcher end to end under Robolectric: the list's size and first and last labels,
 * that tapping row 5 starts Chapter5, and that Chapter5 then shows rows.
 */
package com.veltetro.answer.grade12.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade12.social.chapter.Chapter5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsTheChaptersAndOpensTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView made the ListView the only child of the content frame.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(43, list.getCount());
        assertEquals("Chapter 0", list.getItemAtPosition(0));
        assertEquals("Chapter 42", list.getItemAtPosition(42));

        // Drives the click listener directly with a null view, position 5 and id 5.
        list.performItemClick(null, 5, 5);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Chapter5.class.getName(), started.getComponent().getClassName());

        Chapter5 chapter = Robolectric.buildActivity(Chapter5.class, started).setup().get();
        // Runs the tasks queued on the main looper before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = chapter.findViewById(R.id.recycler_view);
        assertTrue(rows.getAdapter().getItemCount() > 0);
    }
}
