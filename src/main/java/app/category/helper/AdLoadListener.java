/*
 * Google ads listener that reacts only to a failed load, logging the error code under the NativeAd
 * tag; other callbacks keep the AdListener defaults.
 */
package app.category.helper;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.jalletec.predictor.utils.StartActivity;

public class AdLoadListener extends AdListener {
    public final StartActivity activity;

    public AdLoadListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("NativeAd", "onAdFailedToLoad: " + errorCode);
    }
}
