/*
 * Base class for the app's Robolectric tests. Before each test it gets the StubServer with freshly
 * loaded data and resets static activity state. Its helpers walk the app from the splash screen to
 * StartActivity or to the main screen, and collect the text of dialogs on screen.
 */
package com.jalletec.predictor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Host;
import server.StubServer;

// Runs the app from its launcher, against the server stand-in in stubs/.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public StubServer server;

    @Before
    public void startServer() throws Exception {
        // Statics outlive a test in the same JVM, so ad settings or a category id left by an
        // earlier test would change this one.
        server = StubServer.start();
        SplashActivity.adConfigs.clear();
        MainCategoryActivity.categoryId = "";
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public void setAdNetwork(String network) {
        // Call this before the splash fetches settings; the change applies only to this app's
        // package record.
        server.data.getAsJsonObject("adconfig").getAsJsonObject(app().getPackageName()).addProperty("check_ad", network);
    }

    public static void goOffline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static void storeLanguage(String langId) {
        // commit writes synchronously, so the next screen reads this langid.
        app().getSharedPreferences("SpinnerRollsharedpreferance", Context.MODE_PRIVATE).edit().putString("langid", langId).commit();
    }

    public static Activity openStart() {
        Activity splash = Host.launch();
        Host.answerPermissions(splash, true);
        // Host.next gives the activity that the splash starts, or null after 150 seconds.
        return Host.next(splash, 150);
    }

    public static MainCategoryActivity openMain() {
        Activity start = openStart();
        start.findViewById(R.id.btn_play).performClick();
        return (MainCategoryActivity) Host.next(start, 10);
    }

    public static List<String> dialogMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            // Dialogs that were dismissed, or that have no standard message view, are skipped.
            if (dialog.isShowing() && message != null) {
                messages.add(message.getText().toString());
            }
        }
        return messages;
    }
}
