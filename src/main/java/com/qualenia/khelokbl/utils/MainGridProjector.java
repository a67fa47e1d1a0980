/*
 * Starts the screen for a tapped main grid cell, using the same position order as MainGridAdapter:
 * 0 opens questions, 1 opens rewards, and any other position does nothing.
 */
package com.qualenia.khelokbl.utils;

import android.content.Context;
import android.content.Intent;

import com.qualenia.khelokbl.activity.QuestionActivity;
import com.qualenia.khelokbl.activity.RewardsActivity;

public class MainGridProjector {

    public static void setGridActivity(Context mContext, int position){

        switch (position){

            case 0:
                mContext.startActivity(new Intent(mContext, QuestionActivity.class));
                break;

            case 1:
                mContext.startActivity(new Intent(mContext, RewardsActivity.class));
                break;
        }
    }

}
