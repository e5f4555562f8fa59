/*
 * Screen that lists the sub-content of one entry, identified by the Sid intent extra. onCreate
 * sets up a vertical RecyclerView and an animated loader. When MainCategoryActivity reports a
 * connection through the application Context, it enqueues fetchSubContent with the saved language
 * id and the sub id, handing this activity to SubContentCallback for the reply. Without a
 * connection it only shows an alert.
 */
package com.jalletec.predictor;

import androidx.appcompat.app.AppCompatActivity;
import com.jalletec.predictor.utils.AppPreferences;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.category.SubContentCallback;
import app.category.adapter.SubContentAdapter;
import app.category.model.SubContentItem;
import app.category.helper.ApiClient;
import app.category.helper.ApiService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.jalletec.predictor.application.SpinnerRoll;
import com.perfect.prediction11.news.tips.cricket.kabaddi.R;

import java.util.HashMap;
import java.util.List;

public class SubContent extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public SubContentAdapter adapter;
    public List<SubContentItem> items;
    public String subId;
    public ImageView loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_content);

        loader = findViewById(R.id.loader);
        loader.setVisibility(View.GONE);

        // Plays the loading-circle drawable in the loader view, showing the logo while it loads
        // and if loading fails.
        Glide.with(this).load(R.drawable.green_loading_circle).apply(new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo)).into(loader);

        subId = getIntent().getStringExtra("Sid");
        Log.d("totalid",""+subId);


        recyclerView = findViewById(R.id.recsub);
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        // Made visible before the connectivity check, so it shows on both branches.
        loader.setVisibility(View.VISIBLE);
        if (MainCategoryActivity.isNetworkAvailable(SpinnerRoll.appContext)) {
            ApiService apiService = ApiClient.getService("http://content.example/m6/expert-11/api/v1/");
            HashMap<String, String> data = new HashMap<String, String>();
            // Falls back to language id 3 when none has been saved.
            data.put("lang_id", AppPreferences.getString("langid", "3"));
            data.put("info_id", subId);

            Log.e("Map",data.toString());
            apiService.fetchSubContent(data).enqueue(new SubContentCallback(this));
        }
        else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Check your Internet Connectivity");
            alertDialog.show();
        }

    }

    @Override
    public void onBackPressed(){
        // Back starts a new MainCategoryActivity and finishes this screen instead of popping the
        // back stack.
        startActivity(new Intent(this, MainCategoryActivity.class));
        finish();
    }
}
