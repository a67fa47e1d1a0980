/*
 * Supplies fixed base URLs for user-uploaded pictures and for banner images, kept in one place.
 */
package com.qualenia.khelokbl.utils;

public class ImagePathDecider {

    public static String getUserFilePath(){
        return "https://www.quizarena.example/admin/uploads/users/";
    }

    public static String getBannerFilePath(){
        return "https://www.quizarena.example/uploads/";
    }

}
