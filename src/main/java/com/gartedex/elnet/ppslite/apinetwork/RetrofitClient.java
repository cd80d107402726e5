/*
 * Builds Retrofit clients for APIService over one shared OkHttpClient whose connect and read
 * timeouts are each 100000 seconds. Each getBaseClient call builds a new instance and overwrites
 * the public retrofit field, and Retrofit rejects a base URL that does not end in "/".
 */
package com.gartedex.elnet.ppslite.apinetwork;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static Retrofit retrofit = null;
    public static String DEMO_URL = "";
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(100000, TimeUnit.SECONDS)
            .readTimeout(100000, TimeUnit.SECONDS)
            .build();

    public static Retrofit getBaseClient(String url) {
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }
}
