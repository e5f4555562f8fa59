/*
 * Builds a Retrofit client for the given base URL with Gson conversion and returns its ApiService
 * proxy.
 */
package app.category.helper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Each call builds a fresh Retrofit instance; nothing is cached between calls.
     */
    public static ApiService getService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
