// Stand-in for the Android device that hosts the app: on Robolectric it launches the manifest's launcher
// activity, answers a permission request as a user would, runs the main looper and starts each activity
// that the app starts.
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class Host {

    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    // Runs the main looper until the activity starts another, then starts that one; null at the time-out.
    public static Activity next(Activity from, int seconds) {
        Intent intent = await(() -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            // the permission request is an intent with no activity of the app's
            return started == null || started.getComponent() != null ? started : shadowOf(from).getNextStartedActivity();
        }, seconds);
        return intent == null ? null : start(intent);
    }

    // Runs the main looper, a second of its time a step, until the result is there (not null, not false).
    public static <T> T await(Supplier<T> result, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        T value = result.get();
        while ((value == null || Boolean.FALSE.equals(value)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            value = result.get();
        }
        return value;
    }
}
