/*
 * Handles the reply to a request whose answer is a DialogResponse. Every outcome hides the
 * activity's loading view, and any HTTP reply also shows a message in a plain alert dialog.
 */
package app.category;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import app.category.model.DialogResponse;

import com.jalletec.predictor.MainCategoryActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogResponseCallback implements Callback<DialogResponse> {
    public final MainCategoryActivity activity;

    public DialogResponseCallback(MainCategoryActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResponse(Call<DialogResponse> call, Response<DialogResponse> response) {
        Log.e("Response :", response.raw().message() + "");
        // Only HTTP 200 counts as success. Any other code, including other 2xx codes, takes this
        // branch and uses the generic text when the body is null.
        if (response.raw().code() != 200) {
            activity.loadingView.setVisibility(View.GONE); //for Progress
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            // unsuccessful responses carry no body
            alert.setMessage(response.body() != null ? response.body().getMessage() : "Something went wrong");
            alert.show();
            return;
        }
        activity.loadingView.setVisibility(View.GONE); //for Progress
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        // On a 200 reply the body is read without a null check, so the server's message is shown
        // exactly as sent.
        alert.setMessage(response.body().getMessage());
        alert.show();

    }

    @Override
    public void onFailure(Call<DialogResponse> call, Throwable t) {
        // A network or conversion failure only hides the progress view, with no dialog and no log
        // entry.
        activity.loadingView.setVisibility(View.GONE); //for Progress
    }
}
