/*
 * Declares the content API as Retrofit calls, each a form-encoded POST: three send only a language
 * id, and two send a field map that the caller builds.
 */
package app.category.helper;

import app.category.model.ApiResponse;
import app.category.model.DialogResponse;
import app.category.model.LanguageListResponse;
import app.category.model.MainCategoryResponse;
import app.category.model.SubContentResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("home")
    Call<DialogResponse> getHomeData(@Field("lang_id") String langId);

    @FormUrlEncoded
    @POST("languages")
    Call<LanguageListResponse> getLanguages(@Field("lang_id") String langId);

    @FormUrlEncoded
    @POST("categories")
    Call<MainCategoryResponse> getCategories(@Field("lang_id") String langId);

    /**
     * Retrofit posts each map entry as one form field, so the caller picks the field names; a null
     * key or value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("matches")
    Call<ApiResponse> getContentList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("match_content")
    Call<SubContentResponse> fetchSubContent(@FieldMap Map<String, String> fields);
}
