/*
 * Declares the server endpoints as a Retrofit interface; UtilsApi turns it into a working client
 * whose relative paths resolve against its base URL. Every method returns a raw ResponseBody Call,
 * so callers must run it with execute or enqueue and parse the reply themselves. Form endpoints
 * send name-value pairs, while signUp sends a multipart body ending in a file part.
 */
package com.qualenia.khelokbl.utils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BaseApiService {

    @FormUrlEncoded
    @POST("login_user.php")
    Call<ResponseBody> userLogin(@Field("phone") String phone,
                                 @Field("password") String password);

    @FormUrlEncoded
    @POST("verify_otp.php")
    Call<ResponseBody> verifyOtp(@Field("user_id") String userId,
                                 @Field("otp") String otp);

    @Multipart
    @POST("update_detail.php")
    Call<ResponseBody> signUp(@Part("user_id") RequestBody userId,
                              @Part("m_registration_name") RequestBody name,
                              @Part("m_registration_mobile") RequestBody mobile,
                              @Part("m_registration_no") RequestBody gender,
                              @Part("m_registration_email") RequestBody email,
                              @Part("m_registration_fname") RequestBody father,
                              @Part("m_registration_mname") RequestBody mother,
                              @Part("m_registration_dob") RequestBody dob,
                              @Part("m_registration_occupation") RequestBody totCount,
                              @Part("m_registration_address") RequestBody address,
                              @Part("m_registration_qualification") RequestBody qualification,
                              @Part("m_registration_hobbies") RequestBody  hobbies,
                              @Part("m_registration_about") RequestBody  about,
                              @Part("m_registration_occupation_details") RequestBody  org_details,
                              @Part("m_registration_about_kbl") RequestBody  about_kbl,
                              @Part("m_registration_document") RequestBody  aadhar,
                              @Part("m_registration_feedback") RequestBody  suggestions,
                              @Part("m_registration_city") RequestBody  city_id,
                              @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("change_password.php")
    Call<ResponseBody> changePass(@Field("user_id") String userId,
                                 @Field("password") String password);

    @FormUrlEncoded
    @POST("forgot_password.php")
    Call<ResponseBody> forgotPass(@Field("mobile") String phone);

    @FormUrlEncoded
    @POST("check_user.php")
    Call<ResponseBody> checkUser(@Field("mobile") String phone,
                                 @Field("name") String name,
                                 @Field("email") String email,
                                 @Field("referral") String referral);

    /**
     * These three send a POST with no parameters.
     */
    @POST("get_city.php")
    Call<ResponseBody> getCity();

    @POST("check_version_code.php")
    Call<ResponseBody> checkVersion();

    @POST("get_banner.php")
    Call<ResponseBody> getAdBanners();

}
