/*
 * Splash screen that decides at launch whether to show a full-screen ad before moving on to
 * StartActivity. Above Lollipop, onCreate first checks the storage and camera permissions. Once
 * they are granted, or the permission result arrives, it calls fetchAdsOrStart, which posts the
 * package name to an ad-config service only while a network is connected. The JSON reply fills the
 * static adConfigs list that StartActivity reads later, and the first record's checkAd value picks
 * an AdMob or a Facebook interstitial. The ad-closed, ad-error, request-failure, no-network and
 * no-ad paths each end by starting StartActivity and finishing this activity.
 */
package com.jalletec.predictor;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import app.category.model.AdConfig;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalletec.predictor.utils.StartActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity{

    /**
     * Static so the records outlive this activity and StartActivity can read them. Each successful
     * response appends to the list and nothing here clears it, so index 0 holds the first record
     * added in the process.
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    /**
     * Holds the record parsed last; each pass of the parse loop overwrites it after adding the
     * previous one to adConfigs.
     */
    public AdConfig adConfig;

    /**
     * Both interstitial fields stay null unless their loader runs, and onSuccess treats both being
     * null as meaning no ad is pending.
     */
    public InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public Activity activity;
    public Context context;

    /**
     * One client per activity instance, used only by fetchAdConfig.
     */
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * The response's success flag; only the value 1 makes the data array get read.
     */
    public int success;


    /**
     * Builds an interstitial from the first record's fbInterId1 and shows it as soon as it loads.
     * Dismissing it and any error both forward to StartActivity. fbInterstitial is assigned before
     * the listener is set, so it is already non-null when onSuccess checks it, and onSuccess does
     * not navigate a second time.
     */
    public void loadFbInterstitial() {
        fbInterstitial = new InterstitialAd(this, adConfigs.get(0).fbInterId1);
        try {
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Intent mainIntent = new Intent(SplashActivity.this, StartActivity.class);
                    // Suppresses the transition animation into StartActivity.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    // Finishing removes the splash from the back stack, so Back from StartActivity
                    // does not return here.
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Intent mainIntent = new Intent(SplashActivity.this, StartActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    fbInterstitial.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            // load the ad
            fbInterstitial.loadAd();
        }catch (Exception e){

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Hides the status bar while the splash is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Kept because the permission helpers take a Context and an Activity.
        context = this;
        activity = this;


        // The permission check runs only when SDK_INT is above Lollipop (API 21). On API 21 and
        // below, the flow goes straight to fetchAdsOrStart.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

            // Either permission being granted is enough to continue
            boolean hasPermissions = writePermission == PackageManager.PERMISSION_GRANTED || cameraPermission == PackageManager.PERMISSION_GRANTED;

            if (!hasPermissions) {
                // Request code 1 is the value onRequestPermissionsResult matches. On this branch
                // the ad flow resumes only from that callback, so the splash waits for the user's
                // answer.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            } else {
                fetchAdsOrStart();
            }

        } else {
            fetchAdsOrStart();
        }
    }


    /**
     * Initialises Mobile Ads with the first record's admobAppId, then loads the admobInterSplashId
     * unit and shows it from onAdLoaded. Closing the ad continues to StartActivity. A load failure
     * also continues, after toasting the numeric error code and logging the unit id.
     */
    public final void loadAdMobInterstitial(){
        try {
            String id = SplashActivity.adConfigs.get(0).admobAppId;
            MobileAds.initialize(this, id);
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(SplashActivity.adConfigs.get(0).admobInterSplashId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitial.loadAd(adRequest);
            adMobInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                    // Continue once the interstitial is closed
                    Intent mainIntent = new Intent(SplashActivity.this, StartActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Toast.makeText(SplashActivity.this, "error code" + errorCode, Toast.LENGTH_SHORT).show();
                    Log.e("check123","onAdFailedToLoad: "+ SplashActivity.adConfigs.get(0).admobInterSplashId);
                    Intent mainIntent = new Intent(SplashActivity.this, StartActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdLoaded() {
                    // Show the interstitial as soon as it has loaded
                    adMobInterstitial.show();

                }

                @Override
                public void onAdOpened() {

                }
            });

        }catch (Exception e){

        }

    }


    /**
     * Reports online only when an active network exists and is both available and connected. A
     * null active network gives false, and any exception during the query is logged and counted as
     * offline.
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

    /**
     * Gate before any request. Offline skips the config fetch and goes straight to StartActivity,
     * where an empty adConfigs means no banner or native ad is loaded.
     */
    public final void fetchAdsOrStart() {

        if (isNetworkAvailable()){
            try {
                fetchAdConfig();
            } catch (Exception e) {
            }

        }else {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
            finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Continue whether or not the permissions were granted
        if(requestCode == 1){
            fetchAdsOrStart();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the package name as the form field packagename and expects JSON with success and a
     * data array. Each data object carries check_ad, the AdMob ids and the Facebook ids. Each
     * entry becomes an AdConfig appended to the static adConfigs, and the ad network is then
     * chosen from adConfigs.get(0).
     */
    public void fetchAdConfig(){

        RequestParams params = new RequestParams();
        params.put("packagename","com.perfect.prediction11.news.tips.cricket.kabaddi");
        httpClient.post("http://ads.example/random_adservice/get_adconfig.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ",response.toString());


                try {
                    // Re-parses the response text into a new JSONObject. getInt and getString
                    // throw JSONException on a missing key, which stops the loop and keeps only
                    // the records added before that point.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    success = jsonObject.getInt("success");
                    // Any other value, or a missing data array, leaves adConfigs unchanged and
                    // starts no loader, so the null check below sends the user on.
                    if (success==1){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for(int i = 0;i<jsonArray.length();i++) {
                            JSONObject post = jsonArray.getJSONObject(i);
                            String check_ad = post.getString("check_ad");
                            String admob_appid = post.getString("admob_appid");
                            String admob_bannerid = post.getString("admob_bannerid");
                            String admob_inter = post.getString("admob_inter");
                            String admob_intersplash = post.getString("admob_intersplash");
                            String admob_nativeid = post.getString("admob_nativeid");
                            String fb_bannerid1 = post.getString("fb_bannerid1");
                            String fb_bannerid2 = post.getString("fb_bannerid2");
                            String fb_interid1 = post.getString("fb_interid1");
                            String fb_interid2 = post.getString("fb_interid2");
                            String fb_nativeid = post.getString("fb_nativeid");

                            adConfig = new AdConfig();
                            adConfig.checkAd = check_ad;
                            adConfig.admobAppId = admob_appid;
                            adConfig.admobBannerId = admob_bannerid;
                            adConfig.admobInterId = admob_inter;
                            adConfig.admobInterSplashId = admob_intersplash;
                            adConfig.admobNativeId = admob_nativeid;
                            adConfig.fbBannerId1 = fb_bannerid1;
                            adConfig.fbBannerId2 = fb_bannerid2;
                            adConfig.fbInterId1 = fb_interid1;
                            adConfig.fbInterId2 = fb_interid2;
                            adConfig.fbNativeId = fb_nativeid;

                            adConfigs.add(adConfig);


                            // Reads checkAd from index 0, not from the record just added. The
                            // value admob starts the AdMob loader and fb starts the Facebook one.
                            // Any other value loads nothing, so both interstitial fields stay null
                            // and the check below forwards to StartActivity.
                            if(adConfigs.get(0).checkAd.equals("admob")){
                                loadAdMobInterstitial();
                            }
                            else if(adConfigs.get(0).checkAd.equals("fb")){
                                loadFbInterstitial();
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // No ad to wait for
                if (fbInterstitial == null && adMobInterstitial == null) {
                    // Also reached after a JSONException, so a malformed reply still leaves the
                    // splash. When a loader did run, its own callbacks do the navigation instead.
                    startActivity(new Intent(SplashActivity.this, StartActivity.class));
                    finish();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The plain-text failure variant skips ads and continues to StartActivity with
                // whatever adConfigs already holds.
                Log.e("Response : ",responseString);
                startActivity(new Intent(SplashActivity.this, StartActivity.class));
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The JSON failure variant does the same after the default handling in super.
                startActivity(new Intent(SplashActivity.this, StartActivity.class));
                finish();
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }
        });

    }
}
