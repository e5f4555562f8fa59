/*
 * Checks the splash screen. It asks for storage and camera permissions, fetches ad settings into
 * the static SplashActivity.adConfigs and goes on to StartActivity. It also goes on when
 * permissions are denied or already granted, when the device is offline or predates runtime
 * permissions, and when settings are missing.
 */
package com.jalletec.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.widget.LinearLayout;

import com.jalletec.predictor.utils.StartActivity;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import server.Host;

public class SplashActivityTest extends AppTest {

    @Test
    public void asksPermissionsThenFetchesAdSettingsAndOpensStart() {
        Activity splash = Host.launch();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // Denying both permissions does not stop the flow.
        Host.answerPermissions(splash, false);

        assertTrue(Host.next(splash, 30) instanceof StartActivity);
        // The first stored record holds this package's settings as the server sent them, including
        // check_ad.
        assertEquals("fb", SplashActivity.adConfigs.get(0).checkAd);
        assertEquals("000000000000000_000000000000003", SplashActivity.adConfigs.get(0).fbInterId1);
    }

    @Test
    public void admobSettingsWaitForTheInterstitialThenStartShowsAdmobBanner() {
        // This must run before the launch that fetches the settings; with admob, StartActivity
        // puts its banner AdView into l_adview.
        setAdNetwork("admob");
        Activity start = openStart();

        assertTrue(start instanceof StartActivity);
        assertEquals("ca-app-pub-0000000000000000~0000000000", SplashActivity.adConfigs.get(0).getAdmobAppId());
        LinearLayout banner = start.findViewById(R.id.l_adview);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void grantedPermissionGoesOnWithoutAsking() {
        // Granting CAMERA alone is enough for the splash to skip the request and go on.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Activity splash = Host.launch();

        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(Host.next(splash, 30) instanceof StartActivity);
    }

    @Test
    public void offlineOpensStartAtOnceWithoutAdSettings() {
        goOffline();
        Activity splash = Host.launch();
        Host.answerPermissions(splash, true);

        // This is read straight after the permission answer, with no looper run, so while offline
        // the splash starts StartActivity at once and stores no settings.
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SplashActivity.adConfigs.isEmpty());
    }

    @Test
    public void settingsNamingNoAdNetworkLeadToTheMatchesWithoutAds() {
        setAdNetwork("none");
        assertTrue(SubContentTest.openMatch(0) instanceof SubContent);
    }

    @Test
    public void noSettingsFromTheServerLeadToTheMatchesWithoutAds() {
        // Three missing cases in turn: a record without fb_nativeid, no record for this package,
        // then no adconfig entry. Each must still reach StartActivity, the last must also reach a
        // match, and adConfigs must end empty.
        server.data.getAsJsonObject("adconfig").getAsJsonObject(app().getPackageName()).remove("fb_nativeid");
        assertTrue(openStart() instanceof StartActivity);
        server.data.getAsJsonObject("adconfig").remove(app().getPackageName());
        assertTrue(openStart() instanceof StartActivity);
        server.data.remove("adconfig");
        assertTrue(SubContentTest.openMatch(0) instanceof SubContent);
        assertTrue(SplashActivity.adConfigs.isEmpty());
    }

    @Test
    public void anOldDeviceGoesOnWithoutAskingPermissions() {
        goOffline();
        int sdk = Build.VERSION.SDK_INT;
        // API 21 predates runtime permissions, so the splash goes on without a request. Going
        // offline keeps it from waiting on settings, and finally restores the real level for later
        // tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            assertEquals(StartActivity.class.getName(), shadowOf(Host.launch()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
