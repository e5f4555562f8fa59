/*
 * Loads the top-level categories into the activity and then loads one selected category. A
 * successful reply replaces the category list, lays it out in a grid, binds a CategoryNameAdapter
 * and hides the loading view. If no category is chosen yet, it picks the first entry before
 * calling loadSelectedCategory. Failures hide the loading view, and error replies also show an
 * alert.
 */
package app.category;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import app.category.adapter.CategoryNameAdapter;
import app.category.model.MainCategoryResponse;

import com.jalletec.predictor.MainCategoryActivity;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainCategoryCallback implements Callback<MainCategoryResponse> {
    public final MainCategoryActivity activity;

    public MainCategoryCallback(MainCategoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MainCategoryResponse> call, Response<MainCategoryResponse> response) {

        Log.e("Response :",response.raw().message()+"");
        if (response.raw().code() != 200) {

            activity.loadingView.setVisibility(View.GONE); //for Progress
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Something went wrong");
            alert.show();
            return;
        }
        if (response.body().getStatus().equals("success")) {
            activity.categoryList = response.body().getData();

            // The list is reversed before the default id is chosen, so get(0) below is the last
            // entry in the server's order.
            Collections.reverse(activity.categoryList); //to reverse the category list
            // The span count equals the list size, so all categories sit in a single row; for
            // example, 4 categories give 4 columns. An empty list gives a span count of 0, which
            // GridLayoutManager rejects.
            activity.categoryLayoutManager = new GridLayoutManager(activity.getApplicationContext(), activity.categoryList.size());
            activity.categoryRecyclerView.setLayoutManager(activity.categoryLayoutManager);
            activity.categoryNameAdapter = new CategoryNameAdapter(activity.categoryList, activity);
            activity.categoryRecyclerView.setAdapter(activity.categoryNameAdapter);
            activity.loadingView.setVisibility(View.GONE);

            // An empty categoryId means nothing is selected yet. A preset id is kept and loaded as
            // is.
            if(activity.categoryId.equals("")){
                activity.categoryId = activity.categoryList.get(0).getId().toString();
            }
            activity.loadSelectedCategory();

        } else {
            activity.loadingView.setVisibility(View.GONE); //for Progress
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Something went wrong");
            alert.show();
        }
    }

    @Override
    public void onFailure(Call<MainCategoryResponse> call, Throwable t) {
        activity.loadingView.setVisibility(View.GONE); //for Progress
    }
}
