/*
 * Checks that StartActivity shows a banner ad, opens the main screen on Play, and reports a
 * download only on its first start.
 */
package com.jalletec.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import org.junit.Test;

import server.Host;

public class StartActivityTest extends AppTest {

    @Test
    public void firstStartCountsTheDownloadOnceAndPlayOpensMain() {
        Activity start = openStart();
        String packageName = app().getPackageName();
        Host.await(() -> server.downloads.get(packageName), 10);
        RelativeLayout banner = start.findViewById(R.id.adViewContainer);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        start.findViewById(R.id.btn_play).performClick();
        assertTrue(Host.next(start, 10) instanceof MainCategoryActivity);

        // A second start in the same test must not report again, so the count stays 1.
        openStart();
        Host.await(() -> false, 2);
        assertEquals(1, (int) server.downloads.get(packageName));
    }
}
