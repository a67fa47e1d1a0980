package com.qualenia.khelokbl.utils;

import retrofit2.Retrofit;

public class RetrofitClient {

    /**
     * No converter is added: BaseApiService takes and returns okhttp3 bodies only.
     */
    public static Retrofit getClient(String baseUrl){
        return new Retrofit.Builder().baseUrl(baseUrl).build();
    }

}
