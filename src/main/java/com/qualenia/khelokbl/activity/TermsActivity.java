/*
 * Shows a terms page in a WebView inside a screen that also hosts the shared navigation drawer.
 * onCreate wires the drawer toggle, hands every drawer selection to ActivityNavigator with this
 * activity as context, fills the drawer header from SharedPrefManager, then loads the page. The
 * overridden startActivity adds a slide transition to each launch made through this activity,
 * including the ones ActivityNavigator makes when given this activity.
 */
package com.qualenia.khelokbl.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualenia.khelokbl.R;
import com.qualenia.khelokbl.utils.ActivityNavigator;
import com.qualenia.khelokbl.utils.SharedPrefManager;

public class TermsActivity extends AppCompatActivity {

    private WebView webview;
    DrawerLayout drawer;
    /**
     * Shared between onCreate, which registers and syncs it, and onOptionsItemSelected, which lets
     * it consume the home button press to open or close the drawer.
     */
    ActionBarDrawerToggle toggle;

    private Context mContext;

    private TextView nav_head_name,nav_head_contact;

    private SharedPrefManager sharedPrefManager;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.terms_activity);

        getSupportActionBar().setTitle("Terms & Condition");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPrefManager = new SharedPrefManager(this);

        webview = findViewById(R.id.webview);
        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        // Aligns the action bar indicator with whether the drawer is open right now; later changes
        // reach the toggle through the listener added above.
        toggle.syncState();
        Log.e("oncreate", "Drawer Done");

        final NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Passing false skips the closing animation, so the drawer is shut at once before
                // navigation starts.
                drawer.closeDrawer(GravityCompat.START, false);

                ActivityNavigator navigator = new ActivityNavigator();
                // Passing the activity rather than the application context routes the launch
                // through this class's startActivity override, so it gets the slide transition.
                navigator.setNavigate(TermsActivity.this, item.getItemId());
                return true;
            }
        });

        View header = navigationView.inflateHeaderView(R.layout.nav_header);

        ImageView nav_head_imag = header.findViewById(R.id.nav_head_imag);

        // An empty stored path means no picture; otherwise the path is decoded from local storage,
        // and a file that cannot be decoded gives a null bitmap, which leaves the image view
        // empty.
        if (!sharedPrefManager.getSpPic().equals("")){
            Bitmap bitmap = BitmapFactory.decodeFile(sharedPrefManager.getSpPic());
            nav_head_imag.setImageBitmap(bitmap);
        }else{
            nav_head_imag.setImageResource(R.drawable.default_user);
        }

        nav_head_name = header.findViewById(R.id.nav_head_name);
        nav_head_contact = header.findViewById(R.id.nav_head_contact);

        // getSPName already falls back to "Guest User" when nothing is stored, so this branch
        // matters only when an empty name was saved.
        if (sharedPrefManager.getSPName().equals("")){
            nav_head_name.setText("Guest User");
        }else {
            nav_head_name.setText(sharedPrefManager.getSPName());
        }

        if (sharedPrefManager.getSpMobile().equals("0")){

            nav_head_contact.setText("+91 55501 00000");

        }else {
            nav_head_contact.setText(sharedPrefManager.getSpMobile());
        }

        // Set before loadUrl so the first load and every link after it go through WebClient.
        webview.setWebViewClient(new WebClient());

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        webview.loadUrl("https://www.quizarena.example/App/Terms");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Logout is checked before the toggle and uses the application context; ActivityNavigator
        // sets FLAG_ACTIVITY_NEW_TASK for logout, which a start from a non-activity context needs,
        // and this launch bypasses the transition override.
        if (id == R.id.nav_logout) {
            ActivityNavigator navigator = new ActivityNavigator();
            navigator.setNavigate(getApplicationContext(), id);
            return true;
        }

        // The toggle returns true for the home button and opens or closes the drawer; other items
        // fall through to the default handling.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
    }

    class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every followed link inside
            // this WebView instead of handing it to a browser.
            view.loadUrl(url);
            return true;
        }
    }
}
