/*
 * Drives the app's screens under Robolectric and checks where each tap leads: the launcher intent,
 * the home tiles, the drawer items, rate, share and logout. Each navigation is checked the same
 * way: the intent a screen started is taken from its shadow and passed to open. open asserts the
 * target class and starts it, so the new screen's title can be read. Stored user values go through
 * one SharedPrefManager on the application context, which the header and logout checks write and
 * read.
 */
package com.qualenia.khelokbl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualenia.khelokbl.activity.*;
import com.qualenia.khelokbl.utils.ActivityNavigator;
import com.qualenia.khelokbl.utils.MainGridProjector;
import com.qualenia.khelokbl.utils.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPrefManager prefs = new SharedPrefManager(app);

    /** Starts the screen an intent names, as Android would, and checks it is the expected one. */
    private static AppCompatActivity open(Intent intent, Class<?> expected) throws Exception {
        // Compares names before loading, so a wrong target fails with both class names in the
        // message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the layout and title are in
        // place when the activity is returned.
        return (AppCompatActivity) Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * performIdentifierAction on this menu calls the listener the screen set on its
     * NavigationView.
     */
    private static Menu drawer(Activity screen) {
        return ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void launcherOpensHomeWhoseTilesOpenQuestionsAndRewards() throws Exception {
        AppCompatActivity home = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), MainActivity.class);
        GridView grid = home.findViewById(R.id.main_grid);
        // The loop below relies on exactly two tiles.
        assertEquals(2, grid.getAdapter().getCount());
        String[] texts = {"Questions", "Rewards"};
        Class<?>[] screens = {QuestionActivity.class, RewardsActivity.class};
        for (int i = 0; i < 2; i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(texts[i], ((TextView) tile.findViewById(R.id.grid_text)).getText().toString());
            // performItemClick calls the grid's OnItemClickListener with position i, so the
            // started intent is read from the home screen's shadow.
            grid.performItemClick(tile, i, i);
            // getNextStartedActivity also removes the intent, so each pass sees only the intent
            // from its own tap.
            assertEquals(texts[i], open(shadowOf(home).getNextStartedActivity(), screens[i]).getSupportActionBar().getTitle());
        }
        // Position 2 is one past the last tile; the null check proves that nothing was started for
        // it.
        MainGridProjector.setGridActivity(home, 2);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void termsShowsItsPageAndKeepsLinksInside() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        assertEquals("Terms & Condition", terms.getSupportActionBar().getTitle());
        WebView web = terms.findViewById(R.id.webview);
        // The first URL is loaded in onCreate. The WebViewClient returning true and the second URL
        // becoming the last loaded shows that tapped links stay in this WebView.
        assertEquals("https://www.quizarena.example/App/Terms", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.quizarena.example/App/Privacy"));
        assertEquals("https://www.quizarena.example/App/Privacy", shadowOf(web).getLastLoadedUrl());
    }

    private void assertHeader(String name, String contact) {
        // A new TermsActivity is built on each call, so the header reflects the values saved just
        // before; getHeaderView(0) is the header inflated in onCreate.
        View header = ((NavigationView) Robolectric.buildActivity(TermsActivity.class).setup().get().findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals(name, ((TextView) header.findViewById(R.id.nav_head_name)).getText().toString());
        assertEquals(contact, ((TextView) header.findViewById(R.id.nav_head_contact)).getText().toString());
        // The default picture is expected in both cases, so this passes only while no picture path
        // is stored.
        assertEquals(R.drawable.default_user, shadowOf(((ImageView) header.findViewById(R.id.nav_head_imag)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drawerHeaderShowsStoredUserOrDefaults() {
        prefs.saveSPString(SharedPrefManager.SP_NAME, "Asha");
        prefs.saveSPString(SharedPrefManager.SP_MOBILE, "9876543210");
        assertHeader("Asha", "9876543210");
        prefs.saveSPString(SharedPrefManager.SP_NAME, "");
        prefs.saveSPString(SharedPrefManager.SP_MOBILE, "0");
        // An empty name and a mobile of "0" fall back to the fixed guest name and number.
        assertHeader("Guest User", "+91 55501 00000");
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // The three arrays are matched by index: item ids[i] must open screens[i] with the title
        // titles[i].
        int[] ids = {R.id.nav_home, R.id.nav_rewards, R.id.nav_events, R.id.nav_gallery, R.id.nav_about, R.id.nav_contact, R.id.nav_terms};
        Class<?>[] screens = {MainActivity.class, RewardsActivity.class, EventsActivity.class, GalleryActivity.class, AboutActivity.class, ContactActivity.class, TermsActivity.class};
        String[] titles = {"Quiz Arena", "Rewards", "Events", "Gallery", "About Us", "Contact Us", "Terms & Condition"};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(drawer(terms).performIdentifierAction(ids[i], 0));
            assertEquals(titles[i], open(shadowOf(terms).getNextStartedActivity(), screens[i]).getSupportActionBar().getTitle());
        }

        int[] social = {R.id.nav_fb, R.id.nav_twitter, R.id.nav_insta, R.id.nav_youtube};
        String[] hosts = {"facebook.com", "twitter.com", "instagram.com", "youtube.com"};
        for (int i = 0; i < social.length; i++) {
            // The link only has to contain the expected host, not match a full address.
            drawer(terms).performIdentifierAction(social[i], 0);
            Intent page = shadowOf(terms).getNextStartedActivity();
            AppCompatActivity web = open(page, CustomWebActivity.class);
            assertTrue(page.getStringExtra("link").contains(hosts[i]));
            assertEquals(page.getStringExtra("title"), web.getSupportActionBar().getTitle());
            // The link in the extra must be the URL the WebView loaded, so the extra is what
            // CustomWebActivity uses.
            assertEquals(page.getStringExtra("link"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void rateShareAndUnknownItems() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // Rate must open this page with a view intent, and the shared text must contain the same
        // address.
        String storePage = "https://play.google.com/store/apps/details?id=com.qualenia.khelokbl";

        drawer(terms).performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storePage, rate.getDataString());

        drawer(terms).performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, so the send intent is read from inside it under
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(storePage));

        // R.id.webview is an id no drawer item uses, so this covers an unknown id, for which the
        // navigator must start nothing.
        new ActivityNavigator().setNavigate(terms, R.id.webview);
        assertNull(shadowOf(terms).getNextStartedActivity());
    }

    private void assertLoggedOutTo(Intent login) throws Exception {
        // Logout must clear the login flag and give id, name, mobile and email these values. City
        // must read Raipur, the value storeUser saved, not the Bhilai default. The first-launch
        // flag must stay false.
        assertFalse(prefs.getUserLogin());
        assertEquals("0", prefs.getSPId());
        assertEquals("Guest User", prefs.getSPName());
        assertEquals("", prefs.getSpMobile());
        assertEquals("", prefs.getSPEmail());
        assertEquals("Raipur", prefs.getSPCity());
        assertFalse(prefs.isFirstTimeLaunch());
        // The mask ignores any other flags; both flags must be set so that login starts a new task
        // with the earlier screens cleared.
        int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(clearTask, login.getFlags() & clearTask);
        assertEquals("Login", open(login, ActivityLogin.class).getSupportActionBar().getTitle());
    }

    private void storeUser() {
        prefs.saveSPBoolean(SharedPrefManager.SP_USER_LOGIN, true);
        // Each key gets a value other than what the checks expect after logout, so any key that
        // logout leaves unchanged fails those checks.
        for (String key : new String[]{SharedPrefManager.SP_ID, SharedPrefManager.SP_NAME, SharedPrefManager.SP_MOBILE, SharedPrefManager.SP_EMAIL}) {
            prefs.saveSPString(key, "x");
        }
        prefs.saveSPString(SharedPrefManager.SP_CITY, "Raipur");
        prefs.setFirstTimeLaunch(false);
    }

    @Test
    public void logoutFromOptionsMenuOrDrawer() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // A Robolectric menu that onCreateOptionsMenu can fill, so findItem returns the screen's
        // own logout item.
        RoboMenu menu = new RoboMenu(terms);
        terms.onCreateOptionsMenu(menu);
        // The values are stored after the screen is built, so logout has to clear values written
        // while the screen was open.
        storeUser();
        assertTrue(terms.onOptionsItemSelected(menu.findItem(R.id.nav_logout)));
        // Options-menu logout starts from the application context, so its intent is found on the
        // application's shadow, not the activity's.
        assertLoggedOutTo(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        storeUser();
        drawer(home).performIdentifierAction(R.id.nav_logout, 0);
        // Drawer logout starts from the activity, so this intent is read from the home screen's
        // shadow.
        assertLoggedOutTo(shadowOf(home).getNextStartedActivity());
    }
}
