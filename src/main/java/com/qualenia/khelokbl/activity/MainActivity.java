/*
 * Builds the home screen: a drawer with a toggle in the action bar, a navigation header filled
 * from SharedPrefManager, and a grid whose tiles come from MainGridAdapter. Drawer taps go to
 * ActivityNavigator with the item's id, as does the logout option. Grid taps go to
 * MainGridProjector with the tile's position, so this class does no routing of its own. onCreate
 * must run before onOptionsItemSelected, which reads the toggle that onCreate creates.
 */
package com.qualenia.khelokbl.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualenia.khelokbl.R;
import com.qualenia.khelokbl.adapters.MainGridAdapter;
import com.qualenia.khelokbl.utils.ActivityNavigator;
import com.qualenia.khelokbl.utils.MainGridProjector;
import com.qualenia.khelokbl.utils.SharedPrefManager;

/**
 * The home screen: the two-tile grid inside the same navigation drawer as the terms screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept as fields because the drawer listener and onOptionsItemSelected use them after onCreate
     * has returned.
     */
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;

    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        // Enables the home button in the action bar; the toggle takes it over below, and
        // onOptionsItemSelected hands its presses to the toggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPrefManager = new SharedPrefManager(this);

        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sets the indicator to match the drawer's current open or closed state, so the action bar
        // shows the drawer icon rather than the plain up arrow.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Closes at once, without animation, before the next screen starts, so the drawer
                // is already shut when the user comes back here.
                drawer.closeDrawer(GravityCompat.START, false);
                new ActivityNavigator().setNavigate(MainActivity.this, item.getItemId());
                // True reports the item as handled; the drawer tests expect
                // performIdentifierAction to return true for each screen item.
                return true;
            }
        });

        // The header follows the same rules as on the terms screen.
        View header = navigationView.inflateHeaderView(R.layout.nav_header);
        ImageView nav_head_imag = header.findViewById(R.id.nav_head_imag);
        // An empty stored path means no picture, so the default drawable is shown; any other value
        // is decoded as a file path.
        if (!sharedPrefManager.getSpPic().equals("")){
            nav_head_imag.setImageBitmap(BitmapFactory.decodeFile(sharedPrefManager.getSpPic()));
        }else{
            nav_head_imag.setImageResource(R.drawable.default_user);
        }
        TextView nav_head_name = header.findViewById(R.id.nav_head_name);
        // With an empty stored name the header reads Guest User; a stored name such as Asha is
        // shown unchanged.
        nav_head_name.setText(sharedPrefManager.getSPName().equals("") ? "Guest User" : sharedPrefManager.getSPName());
        TextView nav_head_contact = header.findViewById(R.id.nav_head_contact);
        // Only a stored mobile of exactly "0" is replaced by the fixed number; any other value,
        // the empty string included, is shown as stored.
        nav_head_contact.setText(sharedPrefManager.getSpMobile().equals("0") ? "+91 55501 00000" : sharedPrefManager.getSpMobile());

        GridView main_grid = findViewById(R.id.main_grid);
        main_grid.setAdapter(new MainGridAdapter(this));
        main_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is 0 or 1 for the two tiles; the tests show 0 opens
                // QuestionActivity, 1 opens RewardsActivity and 2 starts nothing.
                MainGridProjector.setGridActivity(MainActivity.this, position);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu that holds the logout item handled below.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout goes through the navigator, as on the terms screen.
        if (item.getItemId() == R.id.nav_logout) {
            // Uses the application context rather than this activity, so the logout intent is
            // started from, and found on, the application.
            new ActivityNavigator().setNavigate(getApplicationContext(), item.getItemId());
            return true;
        }
        // The toggle consumes a press of the home button to open or close the drawer; any other
        // item falls through to the superclass.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
