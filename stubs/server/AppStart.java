// The start: the server stand-in runs, and Robolectric hosts the app as a device would, from its launcher
// activity until StartActivity shows. Run by the README's start command.
package server;

import android.app.Activity;

import com.jalletec.predictor.SplashActivity;
import com.jalletec.predictor.utils.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity screen = Host.launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        Host.answerPermissions(screen, true);
        while (!(screen instanceof StartActivity) && (screen = Host.next(screen, 120)) != null) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        if (!SplashActivity.adConfigs.isEmpty()) {
            System.out.println("Ad settings from the server: check_ad=" + SplashActivity.adConfigs.get(0).checkAd);
        }
    }
}
