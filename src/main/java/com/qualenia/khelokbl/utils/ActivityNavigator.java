/*
 * Maps a drawer menu item id to an action: starting one of the app's screens, opening a web page
 * in CustomWebActivity with title and link extras, clearing the stored session for logout, rating
 * in the app store, or sharing a store link through another app. All launches go through the given
 * context, so an activity context applies any startActivity override it has. Ids with no matching
 * case do nothing.
 */
package com.qualenia.khelokbl.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qualenia.khelokbl.R;
import com.qualenia.khelokbl.activity.AboutActivity;
import com.qualenia.khelokbl.activity.ActivityLogin;
import com.qualenia.khelokbl.activity.ContactActivity;
import com.qualenia.khelokbl.activity.CustomWebActivity;
import com.qualenia.khelokbl.activity.EventsActivity;
import com.qualenia.khelokbl.activity.GalleryActivity;
import com.qualenia.khelokbl.activity.MainActivity;
import com.qualenia.khelokbl.activity.RewardsActivity;
import com.qualenia.khelokbl.activity.TermsActivity;

public class ActivityNavigator {

    /**
     * Only the logout case sets FLAG_ACTIVITY_NEW_TASK, so the other cases rely on mContext being
     * an activity; TermsActivity passes the application context only for logout.
     */
    public void setNavigate(Context mContext, int item){

        // Created on every call, though only the logout case uses it.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);

        switch (item){

            case R.id.nav_about:
                mContext.startActivity(new Intent(mContext, AboutActivity.class));
                break;

            case R.id.nav_fb:
                // The four social cases build the same intent and differ only in the "title" and
                // "link" extras.
                Intent fb = new Intent(mContext, CustomWebActivity.class);
                fb.putExtra("title", "Like Us On FaceBook");
                fb.putExtra("link", "https://www.facebook.com/QuizArena/");

                mContext.startActivity(fb);
                break;

            case R.id.nav_twitter:
                Intent twitter = new Intent(mContext, CustomWebActivity.class);
                twitter.putExtra("title", "Connect On Twitter");
                twitter.putExtra("link", "https://twitter.com/QuizArena/");

                mContext.startActivity(twitter);
                break;

            case R.id.nav_insta:
                Intent insta = new Intent(mContext, CustomWebActivity.class);
                insta.putExtra("title", "Follow On Insta");
                insta.putExtra("link", "https://www.instagram.com/quizarena/");

                mContext.startActivity(insta);
                break;

            case R.id.nav_youtube:
                Intent youtube = new Intent(mContext, CustomWebActivity.class);
                youtube.putExtra("title", "Subscribe Us On Youtube");
                youtube.putExtra("link", "https://www.youtube.com/channel/UC0000000000000000000000");

                mContext.startActivity(youtube);
                break;

            case R.id.nav_contact:
                mContext.startActivity(new Intent(mContext, ContactActivity.class));
                break;

            case R.id.nav_logout:
                // Only the login flag, id, name, mobile and email are removed; city, address,
                // picture, version and first-launch values survive logout, so their
                // SharedPrefManager getters still return the old values.
                sharedPrefManager.removeData(SharedPrefManager.SP_USER_LOGIN);
                sharedPrefManager.removeData(SharedPrefManager.SP_ID);
                sharedPrefManager.removeData(SharedPrefManager.SP_NAME);
                sharedPrefManager.removeData(SharedPrefManager.SP_MOBILE);
                sharedPrefManager.removeData(SharedPrefManager.SP_EMAIL);

                Intent intent = new Intent(mContext, ActivityLogin.class);
                // CLEAR_TASK with NEW_TASK drops every screen in the current task, so back cannot
                // return past the login screen; NEW_TASK also lets this start from the application
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

                break;

            case R.id.nav_rate:
                Intent rate = new Intent(Intent.ACTION_VIEW);
                // The store link uses the running package name, so it follows whatever id the app
                // is built with.
                rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                mContext.startActivity(rate);
                break;

            case R.id.nav_events:
                mContext.startActivity(new Intent(mContext, EventsActivity.class));
                break;

            case R.id.nav_gallery:
                mContext.startActivity(new Intent(mContext, GalleryActivity.class));
                break;

            case R.id.nav_home:
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                break;

            case R.id.nav_rewards:
                mContext.startActivity(new Intent(mContext, RewardsActivity.class));
                break;

            case R.id.nav_share:
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Quiz Arena");
                    String shareText = "\nLet check out this app, recommending you to enjoy exciting features, rewards & gifts.\n\n"
                            + "https://play.google.com/store/apps/details?id="
                            + mContext.getPackageName() + "\n\n";
                    share.putExtra(Intent.EXTRA_TEXT, shareText);
                    // The chooser lists every app that accepts plain text, and the message carries
                    // the same store link as the rate case.
                    mContext.startActivity(Intent.createChooser(share, "Share Via"));
                } catch (Exception e) {
                    // sharing is optional; ignore failures
                }
                break;

            case R.id.nav_terms:
                mContext.startActivity(new Intent(mContext, TermsActivity.class));
                break;
        }
    }

}
