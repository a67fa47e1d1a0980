/*
 * Asks the package manager for the launcher intent, loads the class it names and runs that
 * activity through Robolectric's setup, then prints its action-bar title and the text of each grid
 * tile. It asserts nothing, so it passes whenever the launch succeeds. It assumes the first screen
 * has a main_grid.
 */
package com.qualenia.khelokbl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does, under Robolectric, and prints what its first screen shows.
 * Not a test: run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher names a class that is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen, launch).setup().get();

        System.out.println("Screen: " + screen.getSimpleName() + ", title: " + activity.getSupportActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.main_grid);
        // A null convertView asks the adapter for a new view at each position.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView text = grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_text);
            System.out.println("Tile " + i + ": " + text.getText());
        }
    }
}
