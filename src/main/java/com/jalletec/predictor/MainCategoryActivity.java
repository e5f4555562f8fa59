package com.jalletec.predictor;

import a.b.k.k;
import a.b.k.l;
import a.b.k.v;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import app.category.MainCategoryCallback;
import app.category.RecordListCallback;
import app.category.adapter.CategoryNameAdapter;
import app.category.adapter.LanguageAdapter;
import app.category.adapter.ScheduleAdapter;
import app.core.category.api.ApiClient;
import app.core.category.api.EndlessScrollListener;
import app.core.category.listener.CategoryListener;
import app.core.category.listener.LanguageListener;
import app.core.category.listener.ScheduleListener;
import app.core.category.model.ApiResponse;
import app.core.category.model.CategoryItem;
import app.core.category.model.LanguageItem;
import app.core.category.model.ScheduleItem;
import b.f.b.a.a.i;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.jalletec.predictor.application.SpinnerRoll;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import h.b_2;
import h.d_2;
import h.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainCategoryActivity extends l implements View.OnClickListener,CategoryListener,ScheduleListener,LanguageListener {

    public ImageView menuButton, languageButton;
    public RecyclerView recyclerView, subRecyclerView, languageRecyclerView;
    public ScheduleAdapter categoryAdapter;
    public ImageView loadingView;

    public String subContentId = "";

    public static String categoryId = "";
    public static String langId = "";
    public k dialog;

    public GridLayoutManager gridLayoutManager;

    public int pageLimit = 1000;
    public List<ScheduleItem> categories = new ArrayList<>();

    public RecyclerView.n itemDecoration;
    public List<LanguageItem> items=new ArrayList<>();
    public List<CategoryItem> extraItems=new ArrayList<>();

    public LanguageAdapter spareAdapter;
    public CategoryNameAdapter spareAdView;



    public com.facebook.ads.InterstitialAd interstitialAd;
    public i adMobInterstitial;

    public int page = 1;
    public boolean endReached = false;
    public boolean refreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_category);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (hasInternet()) {
            if (SplashActivity.adSettings.get(0).adNetwork.equals("admob")) {
                setupAdMobBanner();
                setupAdMobInterstitial();
            }else if (SplashActivity.adSettings.get(0).adNetwork.equals("fb")) {
                setupFacebookBanner();
                setupFacebookInterstitial();
            }
        }

        menuButton = findViewById(R.id.iv_menu);
        menuButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        subRecyclerView = findViewById(R.id.recycler_innfolist);
        loadingView = findViewById(R.id.loading);

        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);

        subRecyclerView.setLayoutManager(gridLayoutManager);


        languageButton = findViewById(R.id.iv_language);
        languageButton.setOnClickListener(this);


        categoryAdapter = new ScheduleAdapter(categories, this);
        subRecyclerView.setAdapter(categoryAdapter);


        b.c.a.b_2.a(this)
                .a(R.drawable.green_loading_circle)
                .a(new b.c.a.s.f_2()
                        .b(R.drawable.logo)

                        .a(R.drawable.logo))

                .a(loadingView);

        loadingView.setVisibility(View.VISIBLE);

        if (isNetworkAvailable(this)) {

            ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                    .getHomeData("")
                    .a(new DialogResponseCallback(this));
        } else {
            loadingView.setVisibility(View.GONE);

            new AlertDialog.Builder(this)
                    .setMessage("Check your Internet Connectivity")
                    .show();
        }


        v.u = SpinnerRoll.appContext.getSharedPreferences("SpinnerRollsharedpreferance",
                Context.MODE_PRIVATE);
        if (v.u.contains("langid")) {
            loadingView.setVisibility(View.VISIBLE);

            if (isNetworkAvailable(SpinnerRoll.appContext)) {
                langId = v.a("langid", "3");
                ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                        .getCategories(langId)
                        .a(new MainCategoryCallback(this));
            } else {
                loadingView.setVisibility(View.GONE);
                k.a_2 alertBuilder = new k.a_2(this);
                alertBuilder.a_5.h = "Check your Internet Connectivity";
                alertBuilder.b();

            }
        } else {
            showLanguageDialog();
        }




        subRecyclerView.a(new EndlessScrollListener(gridLayoutManager) {
            @Override
            protected void onLoadMore(int totalItemCount) {

                if (endReached == false && refreshing == false) {
                    refreshing = true;
                    page = totalItemCount / 10;
                    loadNextPage();

                }

            }
        });
    }

    public void loadNextPage() {

        loadingView.setVisibility(View.VISIBLE);

        if (isNetworkAvailable(SpinnerRoll.appContext)) {
            ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                    .getContentList(buildRequestParams())
                    .a(new d_2<ApiResponse>() {
                        @Override
                        public void a(b_2<ApiResponse> call, x<ApiResponse> response) {
                            Log.e("Response :", "" + response.a.d);
                            loadingView.setVisibility(View.GONE);

                            if (response.a.e == 200) {
                                if(response.b.status.equals("success")){
                                    categoryAdapter.hideLoading();
                                    refreshing = false;
                                    categories = response.b.data;
                                    categoryAdapter.addItems(categories);

                                    if (page != pageLimit)
                                        categoryAdapter.showLoading();
                                    else endReached = true;
                                }
                                else
                                    categoryAdapter.hideLoading();

                            }
                        }

                        @Override
                        public void a(b_2<ApiResponse> call, Throwable throwable) {
                            loadingView.setVisibility(View.GONE);

                            // error case
                            Log.d("voucherlisterroe", throwable.getMessage());
                        }
                    });
        }
        else {
            loadingView.setVisibility(View.GONE);

            k.a_2 alertBuilder = new k.a_2(this);
            alertBuilder.a_5.h = "Check your Internet Connectivity";
            alertBuilder.b();

        }

    }

    public static boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;

    }

    public final Map<String, String> buildRequestParams() {
        Map<String, String> fieldMap = new HashMap<>();

        langId = v.a("langid", "");

        fieldMap.put("lang_id", langId);
        fieldMap.put("category_id", categoryId);

        fieldMap.put("start", "" + page);
        fieldMap.put("limit", "10");
        Log.e("Map", fieldMap.toString());

        return fieldMap;
    }

    public void loadCategories() {


        loadingView.setVisibility(View.VISIBLE);
        if (isNetworkAvailable(SpinnerRoll.appContext)) {
            ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                    .getContentList(buildRequestParams())
                    .a(new d_2<ApiResponse>() {
                        @Override
                        public void a(b_2<ApiResponse> call, x<ApiResponse> response) {
                            Log.e("Response :", "" + response.a.d);
                            loadingView.setVisibility(View.GONE);

                            if (response.a.e == 200) {
                                if(response.b.status.equals("success")){
                                    if (categories.size() > 0)
                                        // clearing existing items
                                        categories.clear();

                                    categories = response.b.data;
                                    categoryAdapter.addItems(categories);

                                    if (page <= pageLimit) {
                                        categoryAdapter.showLoading();

                                    } else {
                                        endReached = true;

                                    }
                                }
                                else {
                                    k.a_2 alertBuilder = new k.a_2(MainCategoryActivity.this);
                                    alertBuilder.a_5.h = "Opps,Data not found.";
                                    alertBuilder.b();

                                }

                            }
                        }

                        @Override
                        public void a(b_2<ApiResponse> call, Throwable throwable) {
                            loadingView.setVisibility(View.GONE);

                            // error case
                            Log.d("voucherlisterroe", throwable.getMessage());

                        }
                    });
        }
        else {
            loadingView.setVisibility(View.GONE);

            k.a_2 alertBuilder = new k.a_2(this);
            alertBuilder.a_5.h = "Check your Internet Connectivity";
            alertBuilder.b();
        }

    }

    public void setupAdMobInterstitial(){
        try {

            adMobInterstitial = new i(getApplicationContext());
            adMobInterstitial.a(SplashActivity.adSettings.get(0).admobInterstitialId);
            adMobInterstitial.a(new b.f.b.a.a.b_2() {
                @Override
                public void a() {
                    navigateWithAd(MainCategoryActivity.this, SubContent.class);
                    loadAdRequest();
                }

                @Override
                public void d() {
                }
            });
            loadAdRequest();
        }
        catch (Exception ex){

        }

    }

    public void  setupFacebookBanner(){
        try {

            // Instantiate an AdView object.
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);

            AdView adView = new AdView(MainCategoryActivity.this, SplashActivity.adSettings.get(0).fbBannerId, AdSize.BANNER_320_50);

            // Add the ad view to your activity layout
            adContainer.addView(adView);


            // Request an ad
            adView.loadAd();
        }
        catch (Exception ex){

        }
    }

    public void  setupFacebookInterstitial(){

        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), SplashActivity.adSettings.get(0).fbInterstitialId);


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

    public void   setupAdMobBanner(){
        try {

            b.f.b.a.a.f_2 adView = new b.f.b.a.a.f_2(this);
            b.f.b.a.a.d_2 adRequest = new b.f.b.a.a.d_2.a_2().a();
            adView.setAdUnitId(SplashActivity.adSettings.get(0).admobBannerId);
            adView.setAdSize(b.f.b.a.a.e_2.e);
            adView.a(adRequest);

        LinearLayout ll = findViewById(R.id.l_adview);
        ll.addView(adView);
        } catch (Exception ex) {
        }
    }

    public final void loadAdRequest() {
        b.f.b.a.a.d_2.a_2 builder = new b.f.b.a.a.d_2.a_2();
        builder.a.a("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        b.f.b.a.a.d_2 adRequest = builder.a();
        adMobInterstitial.a_5.a(adRequest.a);
    }

    public void showLanguageDialog(){
        LayoutInflater li = getLayoutInflater();
        View dialogueview= li.inflate(R.layout.languagedialog, null);

        languageRecyclerView =  dialogueview.findViewById(R.id.recyclerView_language);
        languageRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        if (isNetworkAvailable(SpinnerRoll.appContext)) {
            ApiClient.getService("http://backend.example/m6/expert-11/api/v1/")
                    .getLanguages("")
                    .a(new RecordListCallback(this));
        }
        else {
            k.a_2 alertBuilder = new k.a_2(this);
            alertBuilder.a_5.h = "Check your Internet Connectivity";
            alertBuilder.b();
        }

        k.a_2 alertDialogBuilder = new k.a_2(this);
        alertDialogBuilder.a_5.z = dialogueview;
        alertDialogBuilder.a_5.y = 0;
        alertDialogBuilder.a_5.E = false;
        alertDialogBuilder.a_5.r = true;
        dialog = alertDialogBuilder.a();
        dialog.show();

    }

    public void  navigateWithAd(Context context, Class goTo) {
        if (hasInternet()) {
            if (SplashActivity.adSettings.get(0).adNetwork.equals("admob")) {
                if (adMobInterstitial != null && adMobInterstitial.a_5.b()) {
                    adMobInterstitial.a_5.c();
                } else {
                    Intent in = new Intent(context, goTo);
                    in.putExtra("Sid", subContentId);
                    startActivity(in);
                }
            }
            if (SplashActivity.adSettings.get(0).adNetwork.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent in = new Intent(context, goTo);
                    in.putExtra("Sid", subContentId);
                    startActivity(in);
                }
            }
        } else {
            Intent in = new Intent(context, goTo);
            in.putExtra("Sid", subContentId);
            startActivity(in);
        }
    }

    @Override
    public void onCategorySelected(String categoryId) {
        this.categoryId = categoryId;
        page = 1;

        endReached = false;
        refreshing = false;
        if (categories.size() > 0) {
            // clearing existing items
            categories.clear();
            // remove every row from the adapter one by one
            ScheduleAdapter adapter = categoryAdapter;
            adapter.isLoaderVisible = false;
            while (adapter.a() > 0) {
                ScheduleItem scheduleItem = adapter.getItem(0);
                int indexOf = adapter.itemList.indexOf(scheduleItem);
                if (indexOf > -1) {
                    adapter.itemList.remove(indexOf);
                    adapter.b(indexOf);
                }
            }
        }
        loadCategories();
    }


    @Override
    public void onSubCategorySelected(String subContentId) {
        this.subContentId = subContentId;

        navigateWithAd(MainCategoryActivity.this, SubContent.class);

    }


    @Override
    public void onLanguageSelected(String langId) {
        dialog.dismiss();
        v.u = SpinnerRoll.appContext.getSharedPreferences("SpinnerRollsharedpreferance",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = v.u.edit();
        editor.putString("langid", langId);

        editor.commit();

        recreate();




    }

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

    public boolean hasInternet() {
        boolean connected = false;
        try {
            ConnectivityManager c = (ConnectivityManager) getApplicationContext()
                    .getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = c.getActiveNetworkInfo();
            connected = info != null && info.isAvailable() && info.isConnected();
        } catch (Exception e) {
            Exception ex = e;
            Log.e("Connectivity Exception", ex.getMessage());

            connected = false;
        }
        return connected;
    }

}
