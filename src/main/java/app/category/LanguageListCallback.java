/*
 * Fills the activity's language list from the server. On an HTTP 200 reply whose status is
 * "success", it stores the data in reversed order, wraps it in a LanguageAdapter with the activity
 * as listener and attaches that to the language RecyclerView. Every other reply shows an alert.
 */
package app.category;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.category.adapter.LanguageAdapter;
import app.category.model.LanguageListResponse;

import com.jalletec.predictor.MainCategoryActivity;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageListCallback implements Callback<LanguageListResponse> {
    public final MainCategoryActivity activity;

    public LanguageListCallback(MainCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LanguageListResponse> call, Response<LanguageListResponse> response) {

        Log.e("Response :", response.raw().message() + "");
        if (response.raw().code() != 200) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Something went wrong");
            alert.show();
            return;
        }
        // The status is compared case-sensitively, so any other value, including "Success", shows
        // "Record not found!".
        if (response.body().getStatus().equals("success")) {
            activity.languageList = response.body().getData();

            // The reversal is done in place on the list the activity now holds, so
            // activity.languageList and the adapter share the same reversed order.
            Collections.reverse(activity.languageList); //to reverse the language list
            activity.languageAdapter = new LanguageAdapter(activity.languageList, activity);
            activity.languageRecyclerView.setAdapter(activity.languageAdapter);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Record not found!");
            alert.show();
        }

    }

    @Override
    public void onFailure(Call<LanguageListResponse> call, Throwable t) {

    }
}
