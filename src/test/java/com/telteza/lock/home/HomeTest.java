/*
 * Drives the main activity against the test server and checks three things: the home tab's
 * location label, the screens its tiles start, and the place picker that writes a chosen place
 * back to the label and to App's latitude and longitude. home() builds the main activity and waits
 * until the label has resolved. tap() clicks a view, runs the looper and pops the next started
 * intent. picker() builds the place picker from the intent the label starts, and waits until its
 * hot cities and located address have loaded.
 */
package com.telteza.lock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.BusinessListActivity;
import com.telteza.lock.activity.CityPickerActivity;
import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.activity.QueryRecordActivity;
import com.telteza.lock.activity.SecureKnowledgeActivity;
import com.telteza.lock.activity.SellerSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/** Jobs 6 and 14: the home tab's location label and tiles, and the place picker it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The server is started before the activity is set up. idleUntil then runs the looper until
     * the label stops starting with "定位中", so callers read the resolved label rather than the
     * placeholder.
     */
    private MainActivity home() {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> !TestSupport.text(main, R.id.district_selector).startsWith("定位中"));
        return main;
    }

    /**
     * getNextStartedActivity removes the oldest queued intent. Each tap's intent must therefore be
     * read before the next tap, or tiles would be paired with the wrong screens.
     */
    private Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        TestSupport.idle(); // ButterKnife takes one click per frame
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsLocatedDistrictAndTilesOpenTheirScreens() {
        MainActivity main = home();
        // the stand-in's fix is 光谷软件园 at the app's default coordinates: the last 4 characters show
        assertEquals("谷软件园", TestSupport.text(main, R.id.district_selector));
        // Only the component class name is checked for each tile; extras are not asserted here.
        assertEquals(CityPickerActivity.class.getName(), tap(main, R.id.district_selector).getComponent().getClassName());
        assertEquals(SellerSearchActivity.class.getName(), tap(main, R.id.lock_search_intput).getComponent().getClassName());
        assertEquals(BusinessListActivity.class.getName(), tap(main, R.id.open_change_lock_rv).getComponent().getClassName());
        assertEquals(QueryRecordActivity.class.getName(), tap(main, R.id.query_record_rv).getComponent().getClassName());
        assertEquals(SecureKnowledgeActivity.class.getName(), tap(main, R.id.knowledge_rv).getComponent().getClassName());
    }

    @Test
    public void withLocationOffTheSettingsOpenOnceAndAReturnLocatesWhenItIsOn() {
        // With GPS and network off, setup starts the location settings screen. A cancelled return
        // while still off starts nothing more and leaves the label at "定位中....". A second activity
        // gets the same cancelled result after GPS is turned on, and goes on to locate.
        TestServer.start();
        // location off: GPS and network are off, the passive provider is always on
        ShadowLocationManager location = shadowOf((LocationManager) App.appContext.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // receiveResult delivers the result as if the settings screen had returned. The null check
        // that follows shows settings are not opened a second time.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("定位中....", TestSupport.text(main, R.id.district_selector));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = shadowOf(main).getNextStartedActivity();
        // The result code is RESULT_CANCELED in both halves. Enabling GPS before delivery is the
        // only difference that leads to locating.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // The lambda needs an effectively final variable, and main was reassigned, so it is
        // copied.
        MainActivity located = main;
        TestSupport.idleUntil(() -> TestSupport.text(located, R.id.district_selector).equals("谷软件园"));
    }

    private CityPickerActivity picker(MainActivity main) {
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class,
                tap(main, R.id.district_selector)).setup().get();
        RecyclerView cities = picker.findViewById(R.id.hot_city_rv);
        // Eight hot cities and the full located name "光谷软件园" mark the picker as loaded.
        TestSupport.idleUntil(() -> cities.getAdapter().getItemCount() == 8
                && TestSupport.text(picker, R.id.location_adddress_value).equals("光谷软件园"));
        return picker;
    }

    @Test
    public void pickerLocatesListsHotCitiesAndPicksAPlace() {
        MainActivity main = home();
        // a hot city, then a place typed within it
        CityPickerActivity picker = picker(main);
        // Before any pick, the header shows the located city. Tapping hot-city row 1 switches the
        // header, and the typed keyword is then searched within the new city.
        assertEquals("武汉", TestSupport.text(picker, R.id.address_search_text));
        Ui.row(picker.findViewById(R.id.hot_city_rv), 1).performClick();
        assertEquals("北京", TestSupport.text(picker, R.id.address_search_text));
        ((EditText) picker.findViewById(R.id.cp_search_box)).setText("站");
        RecyclerView tips = picker.findViewById(R.id.address_list_rv);
        // Setting the text alone starts the tip search; no button is pressed.
        TestSupport.idleUntil(() -> tips.getAdapter().getItemCount() == 1);
        assertEquals("北京西站", TestSupport.text(Ui.row(tips, 0), R.id.name));
        // Clicking the row's address_layout returns the place. The name goes to the home label and
        // the coordinates go to App's static fields, compared to within 1e-6.
        Ui.row(tips, 0).findViewById(R.id.address_layout).performClick();
        assertEquals("北京西站", TestSupport.text(main, R.id.district_selector));
        assertEquals(39.8951, App.latitude, 1e-6);
        assertEquals(116.322, App.longitude, 1e-6);

        // the located place brings its own coordinates back
        picker(main).findViewById(R.id.location_adddress_value).performClick();
        assertEquals("光谷软件园", TestSupport.text(main, R.id.district_selector));
        assertEquals(30.45384, App.latitude, 1e-6);
        assertEquals(114.43153, App.longitude, 1e-6);
    }
}
