/*
 * Facebook native ad listener that hands a loaded ad to StartActivity for display and logs load
 * errors; media, click and impression events do nothing.
 */
package app.category.helper;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.jalletec.predictor.utils.StartActivity;

public class FbAdListener implements NativeAdListener {
    public final StartActivity activity;

    public FbAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The cast relies on this listener being registered on a NativeAd, since the callback
        // receives the general Ad type.
        activity.populateFbNativeAd((NativeAd) ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FbNativeAd", "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
