/*
 * Shows a category list and a paged schedule list, both fetched through ApiClient, and opens
 * SubContent for a tapped match, sometimes after an interstitial ad. onCreate chooses AdMob or
 * Facebook ads from the first entry of SplashActivity.adConfigs and requests home data. It then
 * either loads categories for the saved language or asks the user to pick one. Picking a category
 * resets paging and calls loadSelectedCategory, while scrolling to the end calls loadNextPage;
 * both build their query with buildRequestParams. page, endReached and refreshing are shared
 * paging state that the scroll listener and the response callbacks update.
 */
package com.jalletec.predictor;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.jalletec.predictor.utils.AppPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.DialogResponseCallback;
import app.category.LanguageListCallback;
import app.category.MainCategoryCallback;
import app.category.adapter.CategoryNameAdapter;
import app.category.adapter.LanguageAdapter;
import app.category.adapter.ScheduleAdapter;
import app.category.helper.ApiClient;
import app.core.category.api.EndlessScrollListener;
import app.category.listener.CategoryListener;
import app.category.listener.LanguageListener;
import app.category.listener.ScheduleListener;
import app.category.model.ApiResponse;
import app.category.model.CategoryItem;
import app.category.model.LanguageItem;
import app.category.model.ScheduleItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.jalletec.predictor.application.SpinnerRoll;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainCategoryActivity extends AppCompatActivity implements View.OnClickListener,CategoryListener,ScheduleListener,LanguageListener {

    public ImageView menuButton, languageButton;
    public RecyclerView categoryRecyclerView, subRecyclerView, languageRecyclerView;
    public ScheduleAdapter scheduleAdapter;
    public ImageView loadingView;

    /**
     * Id of the last tapped match; navigateWithAd sends it as the "Sid" extra, even when
     * navigation waits until an interstitial closes.
     */
    public String subContentId = "";

    /**
     * Static, so the value lasts beyond this instance; onCategoryClick sets it and
     * buildRequestParams sends it as category_id.
     */
    public static String categoryId = "";
    /**
     * Also static; buildRequestParams overwrites it from the saved preference on every request, so
     * the stored "langid" is what gets sent.
     */
    public static String langId = "";
    /**
     * Set by showLanguageDialog; onLanguageClick dismisses it, so a language pick relies on the
     * dialog having been shown first.
     */
    public AlertDialog dialog;

    public GridLayoutManager gridLayoutManager;
    public GridLayoutManager categoryLayoutManager;

    /**
     * Highest page to fetch: loadNextPage sets endReached once page equals 1000, and after that
     * the scroll listener requests nothing more.
     */
    public int pageLimit = 1000;
    /**
     * Both loaders point this field at response.body().data before passing it to the adapter.
     */
    public List<ScheduleItem> scheduleItems = new ArrayList<>();

    public RecyclerView.ItemDecoration itemDecoration;
    public List<LanguageItem> languageList=new ArrayList<>();
    public List<CategoryItem> categoryList=new ArrayList<>();

    public LanguageAdapter languageAdapter;
    public CategoryNameAdapter categoryNameAdapter;



    public com.facebook.ads.InterstitialAd interstitialAd;
    public InterstitialAd adMobInterstitial;

    /**
     * Page number starting at 1 and sent as "start"; it is incremented before each next-page
     * request and decremented when that request fails, so the same page is retried.
     */
    public int page = 1;
    /**
     * Once true, scroll events load nothing more.
     */
    public boolean endReached = false;
    /**
     * True while a next-page request is in flight, so further scroll events do not start a second
     * one.
     */
    public boolean refreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_category);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Ads are set up only when online and a config exists; the first config's checkAd picks
        // the network, and any other value shows no ads.
        if (hasInternet() && !SplashActivity.adConfigs.isEmpty()) {
            if (SplashActivity.adConfigs.get(0).checkAd.equals("admob")) {
                setupAdMobBanner();
                setupAdMobInterstitial();
            }else if (SplashActivity.adConfigs.get(0).checkAd.equals("fb")) {
                setupFacebookBanner();
                setupFacebookInterstitial();
            }
        }

        menuButton = findViewById(R.id.iv_menu);
        menuButton.setOnClickListener(this);
        categoryRecyclerView = findViewById(R.id.recycler_view);
        subRecyclerView = findViewById(R.id.recycler_innfolist);
        loadingView = findViewById(R.id.loading);

        // A single column, so the grid acts as a vertical list; the endless scroll listener below
        // reads this same manager.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);

        subRecyclerView.setLayoutManager(gridLayoutManager);


        languageButton = findViewById(R.id.iv_language);
        languageButton.setOnClickListener(this);


        scheduleAdapter = new ScheduleAdapter(scheduleItems, this);
        subRecyclerView.setAdapter(scheduleAdapter);


        // Glide loads the loading drawable into the spinner view and uses the logo as placeholder
        // and on error.
        Glide.with(this)
                .load(R.drawable.green_loading_circle)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.logo)

                        .error(R.drawable.logo))

                .into(loadingView);

        loadingView.setVisibility(View.VISIBLE);

        if (isNetworkAvailable(this)) {

            // Home data goes to DialogResponseCallback, which gets this activity; this request
            // runs separately from the category request below.
            ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                    .getHomeData("")
                    .enqueue(new DialogResponseCallback(this));
        } else {
            loadingView.setVisibility(View.GONE);

            new AlertDialog.Builder(this)
                    .setMessage("Check your Internet Connectivity")
                    .show();
        }


        // Preferences are reopened from the application context and stored in AppPreferences so
        // that its getString reads this file.
        AppPreferences.preferences = SpinnerRoll.appContext.getSharedPreferences("SpinnerRollsharedpreferance",
                Context.MODE_PRIVATE);
        // A saved "langid" means a language was chosen before, so categories load at once;
        // otherwise the language dialog comes first. The "3" default is never used, because the
        // key is known to exist here.
        if (AppPreferences.preferences.contains("langid")) {
            loadingView.setVisibility(View.VISIBLE);

            if (isNetworkAvailable(SpinnerRoll.appContext)) {
                langId = AppPreferences.getString("langid", "3");
                ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                        .getCategories(langId)
                        .enqueue(new MainCategoryCallback(this));
            } else {
                loadingView.setVisibility(View.GONE);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setMessage("Check your Internet Connectivity");
                alertBuilder.show();

            }
        } else {
            showLanguageDialog();
        }




        // refreshing stays true until the response arrives, so scroll events during a request are
        // ignored, and endReached stops loading after the last page.
        subRecyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            protected void onLoadMore(int totalItemCount) {

                if (endReached == false && refreshing == false) {
                    refreshing = true;
                    page = page + 1;
                    loadNextPage();

                }

            }
        });
    }

    /**
     * Fetches the page the scroll listener already advanced to and passes it to the adapter. On a
     * non-200 reply, a failure or no network it clears refreshing and decrements page, so the next
     * scroll asks for the same page again.
     */
    public void loadNextPage() {

        loadingView.setVisibility(View.VISIBLE);

        if (isNetworkAvailable(SpinnerRoll.appContext)) {
            ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                    .getContentList(buildRequestParams())
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            Log.e("Response :", "" + response.raw().message());
                            loadingView.setVisibility(View.GONE);

                            // Only HTTP 200 with body status "success" adds data: hideLoading runs
                            // before addItems, and showLoading runs after it unless this was the
                            // last page.
                            if (response.raw().code() == 200) {
                                if(response.body().status.equals("success")){
                                    scheduleAdapter.hideLoading();
                                    refreshing = false;
                                    scheduleItems = response.body().data;
                                    scheduleAdapter.addItems(scheduleItems);

                                    // Example: with pageLimit 1000, pages 2 to 999 call
                                    // showLoading, and the response for page 1000 sets endReached
                                    // instead.
                                    if (page != pageLimit)
                                        scheduleAdapter.showLoading();
                                    else endReached = true;
                                }
                                else
                                    scheduleAdapter.hideLoading();

                            }
                            else {
                                // Non-200 reply: undo the increment so the next scroll requests
                                // this page again.
                                refreshing = false;
                                page = page - 1;
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                            loadingView.setVisibility(View.GONE);
                            refreshing = false;
                            // Same rollback as for a non-200 reply.
                            page = page - 1;

                            // error case
                            Log.d("voucherlisterroe", throwable.getMessage());
                        }
                    });
        }
        else {
            loadingView.setVisibility(View.GONE);
            refreshing = false;
            // Offline: roll back the increment and clear refreshing before the alert, so scrolling
            // can retry once a connection is back.
            page = page - 1;

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setMessage("Check your Internet Connectivity");
            alertBuilder.show();

        }

    }

    /**
     * Returns true only if there is an active network that is both available and connected; no
     * active network gives false.
     */
    public static boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;

    }

    /**
     * Builds the getContentList query from shared state, rereading langid from preferences each
     * time ("" if unset). Example: page 3 in category "7" gives category_id=7, start=3, limit=10,
     * so "start" carries the page number.
     */
    public final Map<String, String> buildRequestParams() {
        Map<String, String> fieldMap = new HashMap<>();

        langId = AppPreferences.getString("langid", "");

        fieldMap.put("lang_id", langId);
        fieldMap.put("category_id", categoryId);

        fieldMap.put("start", "" + page);
        fieldMap.put("limit", "10");
        Log.e("Map", fieldMap.toString());

        return fieldMap;
    }

    /**
     * Loads the first page after onCategoryClick has reset paging, so page is 1 and the page <=
     * pageLimit branch calls showLoading. A status other than "success" shows a not-found alert. A
     * non-200 reply or a failure only hides the spinner and leaves page unchanged.
     */
    public void loadSelectedCategory() {


        loadingView.setVisibility(View.VISIBLE);
        if (isNetworkAvailable(SpinnerRoll.appContext)) {
            ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                    .getContentList(buildRequestParams())
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            Log.e("Response :", "" + response.raw().message());
                            loadingView.setVisibility(View.GONE);

                            if (response.raw().code() == 200) {
                                if(response.body().status.equals("success")){
                                    // Clears the old list before the field is pointed at the new
                                    // response data.
                                    if (scheduleItems.size() > 0)
                                        // clearing existing items
                                        scheduleItems.clear();

                                    scheduleItems = response.body().data;
                                    scheduleAdapter.addItems(scheduleItems);

                                    if (page <= pageLimit) {
                                        scheduleAdapter.showLoading();

                                    } else {
                                        endReached = true;

                                    }
                                }
                                else {
                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MainCategoryActivity.this);
                                    alertBuilder.setMessage("Opps,Data not found.");
                                    alertBuilder.show();

                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                            loadingView.setVisibility(View.GONE);

                            // error case
                            Log.d("voucherlisterroe", throwable.getMessage());

                        }
                    });
        }
        else {
            loadingView.setVisibility(View.GONE);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setMessage("Check your Internet Connectivity");
            alertBuilder.show();
        }

    }

    /**
     * Creates the AdMob interstitial with the first config's unit id and requests an ad. Closing
     * the ad completes the delayed navigation to SubContent, then requests a fresh ad for the next
     * tap. The field must be assigned before loadAdRequest runs, because that method uses it; any
     * exception is swallowed.
     */
    public void setupAdMobInterstitial(){
        try {

            adMobInterstitial = new InterstitialAd(getApplicationContext());
            adMobInterstitial.setAdUnitId(SplashActivity.adConfigs.get(0).admobInterId);
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    navigateWithAd(MainCategoryActivity.this, SubContent.class);
                    loadAdRequest();
                }

                @Override
                public void onAdLoaded() {
                }
            });
            loadAdRequest();
        }
        catch (Exception ex){

        }

    }

    /**
     * Adds a 320x50 Facebook banner with the first config's banner id to adViewContainer and
     * starts loading it; exceptions are swallowed so the screen still opens.
     */
    public void  setupFacebookBanner(){
        try {

            // Instantiate an AdView object.
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);

            AdView adView = new AdView(MainCategoryActivity.this, SplashActivity.adConfigs.get(0).fbBannerId1, AdSize.BANNER_320_50);

            // Add the ad view to your activity layout
            adContainer.addView(adView);


            // Request an ad
            adView.loadAd();
        }
        catch (Exception ex){

        }
    }

    /**
     * Creates the Facebook interstitial and preloads it. Only dismissal has behaviour: it
     * completes the delayed navigation and loads the next ad. The constructor sits outside the
     * try, so only errors from listener setup and loading are swallowed.
     */
    public void  setupFacebookInterstitial(){

        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), SplashActivity.adConfigs.get(0).fbInterId1);


        {
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {

                        // Interstitial ad is clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        // Interstitial ad impression is logged
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        navigateWithAd(MainCategoryActivity.this, SubContent.class);
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed


                    }
                });

                interstitialAd.loadAd();
            }
            catch (Exception ex){

            }
        }
    }

    /**
     * Builds an AdMob banner in code, setting unit id and size before loadAd as the SDK requires,
     * then adds it to the l_adview layout; exceptions are swallowed.
     */
    public void   setupAdMobBanner(){
        try {

            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdUnitId(SplashActivity.adConfigs.get(0).admobBannerId);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.loadAd(adRequest);

        LinearLayout ll = findViewById(R.id.l_adview);
        ll.addView(adView);
        } catch (Exception ex) {
        }
    }

    /**
     * Requests a new AdMob interstitial ad with a test-device entry; adMobInterstitial must
     * already be set, which holds for both callers shown.
     */
    public final void loadAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Inflates the language picker, gives its list a single column and asks the backend for
     * languages, with LanguageListCallback getting this activity. The dialog is created and shown
     * even when offline, and kept in dialog so onLanguageClick can dismiss it.
     */
    public void showLanguageDialog(){
        LayoutInflater li = getLayoutInflater();
        View dialogueview= li.inflate(R.layout.languagedialog, null);

        languageRecyclerView =  dialogueview.findViewById(R.id.recyclerView_language);
        languageRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        if (isNetworkAvailable(SpinnerRoll.appContext)) {
            ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                    .getLanguages("")
                    .enqueue(new LanguageListCallback(this));
        }
        else {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setMessage("Check your Internet Connectivity");
            alertBuilder.show();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogueview);
        alertDialogBuilder.setCancelable(true);
        dialog = alertDialogBuilder.create();
        dialog.show();

    }

    /**
     * Starts goTo with subContentId as "Sid", or shows a loaded interstitial instead; in that case
     * the ad's close or dismiss callback calls this method again to navigate. If no ad of the
     * configured network is ready, it starts the activity directly.
     */
    public void  navigateWithAd(Context context, Class goTo) {
        if (hasInternet() && !SplashActivity.adConfigs.isEmpty()) {
            if (SplashActivity.adConfigs.get(0).checkAd.equals("admob")) {
                if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                } else {
                    Intent in = new Intent(context, goTo);
                    in.putExtra("Sid", subContentId);
                    startActivity(in);
                }
            }
            else if (SplashActivity.adConfigs.get(0).checkAd.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent in = new Intent(context, goTo);
                    in.putExtra("Sid", subContentId);
                    startActivity(in);
                }
            }
            else {
                Intent in = new Intent(context, goTo);
                in.putExtra("Sid", subContentId);
                startActivity(in);
            }
        } else {
            Intent in = new Intent(context, goTo);
            in.putExtra("Sid", subContentId);
            startActivity(in);
        }
    }

    /**
     * Switches category: stores the id, resets paging to page 1 with both flags cleared, empties
     * the adapter, then loads the first page.
     */
    @Override
    public void onCategoryClick(String categoryId) {
        this.categoryId = categoryId;
        page = 1;

        endReached = false;
        refreshing = false;
        if (scheduleItems.size() > 0) {
            // clearing existing items
            scheduleItems.clear();
            // remove every row from the adapter one by one
            ScheduleAdapter adapter = scheduleAdapter;
            adapter.loading = false;
            // Each pass removes the item at index 0 from adapter.items and notifies the adapter,
            // until getItemCount reaches zero.
            while (adapter.getItemCount() > 0) {
                ScheduleItem scheduleItem = adapter.getItem(0);
                int indexOf = adapter.items.indexOf(scheduleItem);
                if (indexOf > -1) {
                    adapter.items.remove(indexOf);
                    adapter.notifyItemRemoved(indexOf);
                }
            }
        }
        loadSelectedCategory();
    }


    /**
     * The id is stored first because an ad callback may perform the navigation later and reads it
     * from the field.
     */
    @Override
    public void onMatchClick(String subContentId) {
        this.subContentId = subContentId;

        navigateWithAd(MainCategoryActivity.this, SubContent.class);

    }


    /**
     * Saves the chosen language and rebuilds the screen. commit writes synchronously, so "langid"
     * is stored before recreate reruns onCreate, which then finds the key and loads that
     * language's categories.
     */
    @Override
    public void onLanguageClick(String langId) {
        dialog.dismiss();
        AppPreferences.preferences = SpinnerRoll.appContext.getSharedPreferences("SpinnerRollsharedpreferance",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putString("langid", langId);

        editor.commit();

        recreate();




    }

    /**
     * Opens the home screen, finishes this activity and ends the process with System.exit(0),
     * instead of returning to an earlier screen.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {

        Intent intentHome = new Intent(Intent.ACTION_MAIN);
        intentHome.addCategory(Intent.CATEGORY_HOME);
        intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentHome);
        finish();
        System.exit(0);
    }

    /**
     * The menu button opens MainActivity; the language button reopens the picker, and a pick there
     * recreates this screen.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_menu:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.iv_language:
                showLanguageDialog();
                break;
        }

    }

    /**
     * Same test as isNetworkAvailable, but on the application context; any exception is logged and
     * treated as no connection.
     */
    public boolean hasInternet() {
        boolean connected = false;
        try {
            ConnectivityManager c = (ConnectivityManager) getApplicationContext()
                    .getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = c.getActiveNetworkInfo();
            connected = info != null && info.isAvailable() && info.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());

            connected = false;
        }
        return connected;
    }

}
