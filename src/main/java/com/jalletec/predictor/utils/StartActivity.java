package com.jalletec.predictor.utils;

import a.b.k.l;
import a.b.k.v;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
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

import b.f.b.a.a.b_2;
import b.f.b.a.a.d_2;
import b.f.b.a.a.e_2;
import b.f.b.a.a.f_2;
import b.f.b.a.a.i;
import b.f.b.a.a.n.c_2;
import b.f.b.a.a.n.h_2;
import b.f.b.a.g.a.ew1;
import b.f.b.a.g.a.g0;
import b.f.b.a.g.a.g2;
import b.f.b.a.g.a.g8;
import b.f.b.a.g.a.wv1;
import b.f.b.a.g.a.y0;
import b.f.b.a.g.a.zu1;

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
public class StartActivity extends l {

    public i adMobInterstitial;

    public LottieAnimationView playButton;

    public LinearLayout nativeAdContainer;
    public NativeAd fbNativeAd;

    public LinearLayout fbAdUnitView;
    public AsyncHttpClient httpClient = new AsyncHttpClient();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        initInterstitial();

        if(isNetworkAvailable()){

            if(SplashActivity.adConfigs.get(0).checkAd.equals("admob")){

                loadAdMobBanner();

                v.b(StartActivity.this, SplashActivity.adConfigs.get(0).getConfigKey());

                String id = SplashActivity.adConfigs.get(0).admobNativeId;
                v.b((Object) this, (Object) "context cannot be null");
                ew1 builder = wv1.i.b_4.a(this, id, new g8());

                ContentAdListener contentAdListener = new ContentAdListener(this);

                try {
                    builder.a(new g2(contentAdListener));
                } catch (RemoteException e2) {
                    b.f.b.a.d.o.a_2.d("Failed to add content ad listener", e2);
                }

                AdLoadListener adLoadListener = new AdLoadListener(this);

                try {
                    builder.a(new zu1(adLoadListener));
                } catch (RemoteException e2) {
                    b.f.b.a.d.o.a_2.d("Failed to set AdListener.", e2);
                }

                b.f.b.a.a.c_2 adLoader = null;
                try {
                    adLoader = new b.f.b.a.a.c_2(this, builder.h0());
                } catch (RemoteException e2) {
                    b.f.b.a.d.o.a_2.c("Failed to build AdLoader.", e2);
                }
                adLoader.a(new d_2.a_2().a());
            }

            else if(SplashActivity.adConfigs.get(0).checkAd.equals("fb")){

                loadFbBanner();

                fbNativeAd = new NativeAd(this,SplashActivity.adConfigs.get(0).fbNativeId);
                fbNativeAd.setAdListener(new FbAdListener(this));
                fbNativeAd.loadAd();

            }
        }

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
                if(isNetworkAvailable()){
                    if(adMobInterstitial.a_5.b()){
                        adMobInterstitial.a_5.c();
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

    public void updateDownloadCount(){

        RequestParams params = new RequestParams();
        params.put("packagename","com.perfect.prediction11.news.tips.cricket.kabaddi");
        httpClient.post("http://stats.example/prank_adservice/updatedownloadcount.php", params, new JsonHttpResponseHandler() {});

    }

    public void loadAdMobBanner(){

        try {
            f_2 mAdView = new f_2(this);
            d_2 adRequest = new d_2.a_2().a();
            mAdView.setAdUnitId(SplashActivity.adConfigs.get(0).admobBannerId);
            mAdView.setAdSize(e_2.e);
            mAdView.a(adRequest);
            LinearLayout layout = (LinearLayout) findViewById(R.id.l_adview);
            layout.addView(mAdView);

        }catch (Exception e){

        }
    }

    public void loadFbBanner(){

        try {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this,SplashActivity.adConfigs.get(0).fbBannerId1, AdSize.BANNER_320_50);
            layout.addView(adView);
            adView.loadAd();

        }catch (Exception e){

        }
    }

    public void initInterstitial(){
        try {
            adMobInterstitial =new i(getApplicationContext());
            adMobInterstitial.a(SplashActivity.adConfigs.get(0).admobInterId);
            adMobInterstitial.a(new b_2() {
                @Override
                public void a() {
                    Intent intent = new Intent(StartActivity.this, MainCategoryActivity.class);
                    startActivity(intent);
                    reloadInterstitialAd(StartActivity.this);
                }

                @Override
                public void d() {

                }
            });

            requestInterstitialAd();
        }catch (Exception e){

        }

    }

    public static void reloadInterstitialAd(StartActivity startActivity) {
        startActivity.requestInterstitialAd();
    }

    public final void requestInterstitialAd() {
        d_2.a_2 mBuilder2 = new d_2.a_2();
        mBuilder2.a.a("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        d_2 adRequest2 = mBuilder2.a();
        adMobInterstitial.a_5.a(adRequest2.a);
    }

    //admob
    public static void populateContentAd(StartActivity startActivity, h_2 ad, NativeContentAdView adView) {
        startActivity.populateContentAdView(ad, adView);
    }

    public final void populateContentAdView(h_2 nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.b());
        TextView bodyView = (TextView) adView.getBodyView();
        y0 contentAd = (y0) nativeContentAd;
        String advertiser = null;
        String body;
        try {
            body = contentAd.a.t();
        } catch (RemoteException e) {
            b.f.b.a.d.o.a_2.c("", e);
            body = null;
        }
        bodyView.setText(body);
        TextView callToActionView = (TextView) adView.getCallToActionView();
        String callToAction;
        try {
            callToAction = contentAd.a.u();
        } catch (RemoteException e) {
            b.f.b.a.d.o.a_2.c("", e);
            callToAction = null;
        }
        callToActionView.setText(callToAction);
        TextView advertiserView = (TextView) adView.getAdvertiserView();
        try {
            advertiser = contentAd.a.D();
        } catch (RemoteException e) {
            b.f.b.a.d.o.a_2.c("", e);
        }
        advertiserView.setText(advertiser);

        List<c_2.b_2> images = contentAd.b_4;

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(((g0) images.get(0)).b_4);
        }

        g0 logo = contentAd.c;

        if (logo == null) { // not available.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.b_4);
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    //FB
    public final void populateFbNativeAd(NativeAd fbNativeAd) {
        fbNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        fbAdUnitView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(fbAdUnitView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, fbNativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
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
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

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
