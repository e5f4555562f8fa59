/*
 * Receives the detail items for a SubContent screen. On an HTTP 200 reply with status "success",
 * it takes the items of the first data entry, shows them through a SubContentAdapter and hides the
 * loader. Any other status hides the loader and shows an alert.
 */
package app.category;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import app.category.adapter.SubContentAdapter;
import app.category.model.SubContentResponse;

import com.jalletec.predictor.SubContent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubContentCallback implements Callback<SubContentResponse> {
    public final SubContent content;

    public SubContentCallback(SubContent content) {
        this.content = content;
    }

    @Override
    public void onResponse(Call<SubContentResponse> call, Response<SubContentResponse> response) {

        Log.e("Response :", response.raw().message() + "");
        if (response.raw().code() != 200) {
            return;
        }
        if (response.body().getStatus().equals("success")) {
            // Only the first element of the data array is read and any further entries are
            // ignored. An empty array throws IndexOutOfBoundsException here.
            content.items = response.body().getData().get(0).items;

            content.adapter = new SubContentAdapter(content.items);
            content.recyclerView.setAdapter(content.adapter);
            content.loader.setVisibility(View.GONE);

        } else {

            content.loader.setVisibility(View.GONE);
            AlertDialog.Builder alert = new AlertDialog.Builder(content);
            alert.setMessage("Opps,Data not found.");
            alert.show();
        }

    }

    @Override
    public void onFailure(Call<SubContentResponse> call, Throwable t) {
        // The loader is hidden before logging, so a failed request still clears the progress
        // indicator.
        content.loader.setVisibility(View.GONE);
        Log.d("voucherlisterroe", t.getMessage());
    }
}
