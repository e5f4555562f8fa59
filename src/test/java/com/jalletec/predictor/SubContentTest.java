/*
 * Opens a match's details screen from the main list and checks its rows, its back navigation, and
 * the dialog for a match with no details.
 */
package com.jalletec.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import org.junit.Test;

import server.Host;

public class SubContentTest extends AppTest {

    /**
     * Uses language 3 and taps the row's cv card. The row must already be a child of the list, and
     * the cast expects the next screen to be SubContent.
     */
    public static SubContent openMatch(int row) {
        MainCategoryActivity main = MainCategoryActivityTest.openWithMatches("3");
        main.subRecyclerView.getChildAt(row).findViewById(R.id.cv).performClick();
        return (SubContent) Host.next(main, 10);
    }

    @Test
    public void tappingAMatchShowsItsItemsAndBackReturnsToMain() {
        SubContent details = openMatch(0);
        // The tapped match's id reaches SubContent as the Sid extra.
        assertEquals("101", details.getIntent().getStringExtra("Sid"));
        Host.await(() -> details.adapter, 10);
        RecyclerView items = details.recyclerView;
        items.measure(0, 0);
        items.layout(0, 0, 480, 1600);
        assertEquals(2, items.getChildCount());
        assertEquals("India bat first; pick Kohli as captain.", ((TextView) items.getChildAt(0).findViewById(R.id.tvsub)).getText().toString());
        // The first row hides sub_img with GONE while the second shows it, so the image view is
        // set per row.
        assertEquals(View.GONE, items.getChildAt(0).findViewById(R.id.sub_img).getVisibility());
        assertEquals("Pitch report", ((TextView) items.getChildAt(1).findViewById(R.id.tvsub)).getText().toString());
        assertEquals(View.VISIBLE, items.getChildAt(1).findViewById(R.id.sub_img).getVisibility());

        details.onBackPressed();
        // Back starts MainCategoryActivity by intent.
        assertEquals(MainCategoryActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMatchWithoutDetailsSaysDataNotFound() {
        SubContent details = openMatch(1);
        assertTrue(Host.await(() -> dialogMessages().contains("Opps,Data not found."), 10));
        // The loader is hidden even when no details come.
        assertEquals(View.GONE, details.loader.getVisibility());
    }
}
