/*
 * Receives a loaded native content ad, inflates the content-ad layout, lets StartActivity fill it,
 * then swaps it into the activity's ad container.
 */
package app.category.helper;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.jalletec.predictor.utils.StartActivity;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

public class ContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    public final StartActivity activity;

    public ContentAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        // Inflated with the container as parent but not attached, so layout params come from the
        // container while the view is added only after it is populated.
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_content_ad, container, false);
        StartActivity.populateContentAd(activity, contentAd, adView);
        // Clearing first keeps a single ad view in the container when ads load more than once.
        container.removeAllViews();
        container.addView(adView);
    }
}
