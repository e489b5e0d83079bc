/*
 * Builds a Retrofit-backed ApiService whose base URL comes from the app's private shared
 * preferences, then exposes four endpoints that return Gson-parsed results. Each createApiService
 * call builds a fresh OkHttp client and Retrofit instance and overwrites the static retrofit
 * field, so that field holds whatever the most recent call built.
 */
package app.network;

import android.content.Context;

import com.google.gson.JsonObject;

import com.ixlatia.player.model.ContactTextResponse;
import com.ixlatia.player.model.StreamResponse;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ApiClient {
    public static Retrofit retrofit = null;

    public static ApiService createApiService(Context context) {
        // The base URL may be overridden through the shared preferences
        String baseUrl = context.getSharedPreferences("ixlatia", Context.MODE_PRIVATE)
                .getString("base_url", "http://media-portal.example/panel/admin/");

        // BODY level logs headers and full request and response bodies for every call.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        // Retrofit rejects a base URL that does not end with a slash, and the relative endpoint
        // paths below resolve against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    public interface ApiService {
        /**
         * date, end_date and type go in the query string, while the POST methods below send the
         * same names as form fields.
         */
        @GET("api/drawApi.php")
        Call<JsonObject> getDrawResults(
                @Query("date") String date,
                @Query("end_date") String endDate,
                @Query("type") String type
        );

        @FormUrlEncoded
        @POST("api/getContactText.php")
        Call<ContactTextResponse> getContactText(
                @Field("type") String type
        );

        @FormUrlEncoded
        @POST("api/streamApi.php")
        Call<StreamResponse> getStream(
                @Field("type") String type
        );

        @FormUrlEncoded
        @POST("api/luckyforApi.php")
        Call<JsonObject> getLuckyDrawResults(
                @Field("date") String date,
                @Field("end_date") String endDate,
                @Field("type") String type
        );
    }
}
