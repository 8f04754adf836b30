/*
 * Hands out one shared WealthApi proxy, built lazily by Retrofit with a default OkHttp client,
 * RxJava 3 call adaptation and Gson conversion, and rebuilt from BASE_URL on the next getWealthApi
 * call whenever isReBuilder is true.
 */
package com.bratavio.renhe.api;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

        /**
         * WealthApi paths resolve against this value; Retrofit requires it to end with a slash,
         * and a new value is only used after isReBuilder is set true.
         */
        public static String BASE_URL = "https://api.wealth-platform.example/wealth-service/";
        public static String H5_URL = "https://web.wealth-platform.example/";

    private WealthApi mWealthApi;
    private static ApiManager mApiManager;

    public static ApiManager getInstence() {
        if (mApiManager == null) {
            synchronized (ApiManager.class) {
                if (mApiManager == null) {
                    mApiManager = new ApiManager();
                }
            }
        }
        return mApiManager;
    }

    /**
     * Starts true so the first call builds the proxy; each rebuild clears it, and setting it true
     * again forces one more rebuild.
     */
    public static boolean isReBuilder = true;

    public WealthApi getWealthApi() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        if (mWealthApi == null || isReBuilder) {
            isReBuilder = false;
            mWealthApi = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(builder
                            .build())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WealthApi.class);
        }

        return mWealthApi;

    }


}
