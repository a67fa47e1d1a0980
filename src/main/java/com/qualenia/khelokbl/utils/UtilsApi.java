/*
 * Builds a BaseApiService client on the app's base URL, whose trailing slash lets relative
 * endpoint paths resolve.
 */
package com.qualenia.khelokbl.utils;

public class UtilsApi {

    private static final String BASE_URL_API = "https://www.quizarena.example/app/";

    public static BaseApiService getAPIService(){
        return RetrofitClient.getClient(BASE_URL_API).create(BaseApiService.class);
    }

}
