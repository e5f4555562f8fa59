/*
 * Landing screen reached from the splash. It shows a banner and a native ad from the network
 * chosen in SplashActivity.adConfigs, and reports a download once per install. The play button
 * opens MainCategoryActivity, first showing an AdMob interstitial when one is loaded and the
 * device is online. onCreate prepares that interstitial before anything else; its close listener
 * opens the category screen and requests the next ad. populateContentAd and populateFbNativeAd
 * fill the native ad layouts from a loaded ad.
 */
package com.jalletec.predictor.utils;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.category.helper.AdLoadListener;
import app.category.helper.ContentAdListener;
import app.category.helper.FbAdListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeContentAd;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.jalletec.predictor.MainCategoryActivity;
import com.jalletec.predictor.SplashActivity;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class StartActivity extends AppCompatActivity {

    /**
     * Created in initInterstitial. The play button calls isLoaded on it, so it must exist before
     * the button is pressed.
     */
    public InterstitialAd adMobInterstitial;

    public LottieAnimationView playButton;

    public LinearLayout nativeAdContainer;
    /**
     * Set only on the fb branch of onCreate.
     */
    public NativeAd fbNativeAd;

    public LinearLayout fbAdUnitView;
    public AsyncHttpClient httpClient = new AsyncHttpClient();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Runs before the config check, so it is tried even offline. An empty adConfigs makes
        // get(0) throw inside its try block.
        initInterstitial();

        // Both ad branches need a connection and at least one config record, and index 0 decides
        // the network.
        if(isNetworkAvailable() && !SplashActivity.adConfigs.isEmpty()){

            if(SplashActivity.adConfigs.get(0).checkAd.equals("admob")){

                loadAdMobBanner();

                MobileAds.initialize(StartActivity.this, SplashActivity.adConfigs.get(0).getAdmobAppId());

                String id = SplashActivity.adConfigs.get(0).admobNativeId;
                // The native content ad uses the admobNativeId unit. ContentAdListener receives
                // the content ad and AdLoadListener the load events, and both are given this
                // activity.
                AdLoader.Builder builder = new AdLoader.Builder(this, id);

                ContentAdListener contentAdListener = new ContentAdListener(this);

                builder.forContentAd(contentAdListener);

                AdLoadListener adLoadListener = new AdLoadListener(this);

                builder.withAdListener(adLoadListener);

                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            else if(SplashActivity.adConfigs.get(0).checkAd.equals("fb")){

                loadFbBanner();

                // The fb branch loads a native ad with fbNativeId and an FbAdListener bound to
                // this activity.
                fbNativeAd = new NativeAd(this,SplashActivity.adConfigs.get(0).fbNativeId);
                fbNativeAd.setAdListener(new FbAdListener(this));
                fbNativeAd.loadAd();

            }
        }

        // install_pref_vd is set to true straight after the first post, whether or not the post
        // succeeds. This limits the download report to one per install.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
        boolean isAppDownloaded = sharedPreferences.getBoolean("install_pref_vd", false);
        if (!isAppDownloaded) {

            updateDownloadCount();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("install_pref_vd", true);
            editor.apply();
        }

        playButton = findViewById(R.id.btn_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Online with a loaded interstitial, the ad is shown and onAdClosed opens the
                // category screen; otherwise the category screen opens directly. This activity is
                // not finished, so Back returns here.
                if(isNetworkAvailable()){
                    if(adMobInterstitial.isLoaded()){
                        adMobInterstitial.show();
                    }else{
                        intent = new Intent(StartActivity.this, MainCategoryActivity.class);
                        startActivity(intent);
                    }
                }
                else
                {
                    intent = new Intent(StartActivity.this, MainCategoryActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Fire-and-forget: posts the package name and ignores the reply through an empty handler.
     */
    public void updateDownloadCount(){

        RequestParams params = new RequestParams();
        params.put("packagename","com.perfect.prediction11.news.tips.cricket.kabaddi");
        httpClient.post("http://stats.example/prank_adservice/updatedownloadcount.php", params, new JsonHttpResponseHandler() {});

    }

    /**
     * Creates a standard banner for admobBannerId and adds it to l_adview. Any exception, such as
     * an empty adConfigs, is caught and the screen loads without a banner.
     */
    public void loadAdMobBanner(){

        try {
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdUnitId(SplashActivity.adConfigs.get(0).admobBannerId);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            mAdView.loadAd(adRequest);
            LinearLayout layout = findViewById(R.id.l_adview);
            layout.addView(mAdView);

        }catch (Exception e){

        }
    }

    /**
     * Adds a 320x50 banner with fbBannerId1 to adViewContainer, then loads it; failures are caught
     * the same way.
     */
    public void loadFbBanner(){

        try {
            RelativeLayout layout = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this,SplashActivity.adConfigs.get(0).fbBannerId1, AdSize.BANNER_320_50);
            layout.addView(adView);
            adView.loadAd();

        }catch (Exception e){

        }
    }

    /**
     * Sets up the interstitial from admobInterId and requests the first ad. Closing an ad opens
     * MainCategoryActivity and requests a new one at once, so a later press of play can show
     * another.
     */
    public void initInterstitial(){
        try {
            adMobInterstitial =new InterstitialAd(getApplicationContext());
            adMobInterstitial.setAdUnitId(SplashActivity.adConfigs.get(0).admobInterId);
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(StartActivity.this, MainCategoryActivity.class);
                    startActivity(intent);
                    reloadInterstitialAd(StartActivity.this);
                }

                @Override
                public void onAdLoaded() {

                }
            });

            requestInterstitialAd();
        }catch (Exception e){

        }

    }

    /**
     * Static bridge that lets a holder of a StartActivity reference request the next interstitial.
     */
    public static void reloadInterstitialAd(StartActivity startActivity) {
        startActivity.requestInterstitialAd();
    }

    /**
     * Builds a request with a test-device entry and loads it into adMobInterstitial. It depends on
     * initInterstitial having created the interstitial first.
     */
    public final void requestInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        adMobInterstitial.loadAd(adRequest);
    }

    //admob
    public static void populateContentAd(StartActivity startActivity, NativeContentAd ad, NativeContentAdView adView) {
        // Static entry point that forwards a loaded native content ad and its view to
        // populateContentAdView.
        startActivity.populateContentAdView(ad, adView);
    }

    /**
     * Binds each asset view by id and copies the headline, body, call-to-action and advertiser
     * text. It shows the first image only when the list is non-empty and the logo only when
     * present. Finally it registers the ad with the view, which the SDK uses for click and
     * impression handling.
     */
    public final void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        TextView bodyView = (TextView) adView.getBodyView();
        bodyView.setText(nativeContentAd.getBody());
        TextView callToActionView = (TextView) adView.getCallToActionView();
        callToActionView.setText(nativeContentAd.getCallToAction());
        TextView advertiserView = (TextView) adView.getAdvertiserView();
        advertiserView.setText(nativeContentAd.getAdvertiser());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logo = nativeContentAd.getLogo();

        // INVISIBLE rather than GONE keeps the logo's space, so the other assets do not shift.
        if (logo == null) { // not available.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    //FB
    public final void populateFbNativeAd(NativeAd fbNativeAd) {
        // Clears any earlier view binding before the ad is attached to a newly inflated unit.
        fbNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added explicitly, so the layout params come
        // from the container.
        fbAdUnitView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(fbAdUnitView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, fbNativeAd, true);
        // The AdChoices icon is inserted at index 0 of the same container, ahead of the inflated
        // unit.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        // These lookups go through the activity and find views inside fbAdUnitView. That works
        // only because the unit was added to the container above.
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        // Hidden with INVISIBLE when the ad has no call to action, so the layout keeps its shape.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Register the Title and CTA button to listen for clicks.
        fbNativeAd.registerViewForInteraction(
                fbAdUnitView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Same test as the splash: true only for an active network that is both available and
     * connected. Exceptions are logged and counted as offline.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        try {

            ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isAvailable()
                    && activeNetwork.isConnected())
                available = true;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return available;
    }
}
