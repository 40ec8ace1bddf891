/*
 * Robolectric tests for the address list and the add-or-edit form, each starting the test server
 * and logging in the demo user, whose data holds one address. The list loads after setup, so each
 * test waits for its row count; a tap on add or on a row starts AddAddressActivity, which the test
 * builds from that started intent. Saving finishes the form, and the tests then read the saved
 * fields straight from the server's data.
 */
package com.telteza.lock.orders;

import static com.telteza.lock.orders.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.TestServer;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.AddAddressActivity;
import com.telteza.lock.activity.AddressManageActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lockserver.LockServer;

/** Jobs 55 and 56: the address list, adding an address with its district, editing one. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private LockServer server;

    @Before
    public void login() {
        server = TestServer.start();
        TestSupport.loginDemo();
    }

    @Test
    public void addsAnAddressWithItsDistrictThenListsIt() {
        ActivityController<AddressManageActivty> controller = Robolectric.buildActivity(AddressManageActivty.class).setup();
        AddressManageActivty list = controller.get();
        // One row at start: the demo account's existing address.
        TestSupport.idleUntil(() -> Screens.rows(list.findViewById(R.id.address_empty_rv)) == 1);
        Screens.tap(list.findViewById(R.id.add_service_address));
        Intent add = shadowOf(list).getNextStartedActivity();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();

        ((EditText) form.findViewById(R.id.name_edit)).setText("李四");
        ((EditText) form.findViewById(R.id.phone_edit)).setText("13911112222");
        Screens.tap(form.findViewById(R.id.district_layout));
        // Accepting the district picker as it opens gives the district checked below.
        Screens.dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("湖北省 武汉市 新洲区", ((TextView) form.findViewById(R.id.district_text)).getText().toString());
        ((EditText) form.findViewById(R.id.address_edit)).setText("邾城街道新洲大道1号");
        Screens.tap(form.findViewById(R.id.save));

        // Saving goes through the server, so the test polls until the form finishes.
        TestSupport.idleUntil(form::isFinishing);
        // The new address is the last one in the server's list.
        LockServer.Address saved = server.data().addresses.get(server.data().addresses.size() - 1);
        assertEquals("李四", saved.realname);
        assertEquals("湖北省 武汉市 新洲区", saved.area);
        // back to the list (singleTask), which loads again in onNewIntent
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(AddressManageActivty.class.getName(), back.getComponent().getClassName());
        // The same list instance receives the intent, so the count checked next is on the screen
        // already shown.
        controller.newIntent(back);
        TestSupport.idleUntil(() -> Screens.rows(list.findViewById(R.id.address_empty_rv)) == 2);
    }

    @Test
    public void editsAnAddressFromTheList() {
        AddressManageActivty list = Robolectric.buildActivity(AddressManageActivty.class).setup().get();
        TestSupport.idleUntil(() -> Screens.rows(list.findViewById(R.id.address_empty_rv)) == 1);
        // Tapping the first row opens the form in edit mode, filled from that address.
        row(list.findViewById(R.id.address_empty_rv), 0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.name_edit);
        assertEquals("张三", name.getText().toString());

        // A one-character name is refused with the name_invalid toast and the form stays open.
        name.setText("张");
        Screens.tap(form.findViewById(R.id.save));
        assertEquals(form.getString(R.string.name_invalid), ShadowToast.getTextOfLatestToast());

        name.setText("张三丰");
        Screens.tap(form.findViewById(R.id.save));
        TestSupport.idleUntil(form::isFinishing);
        assertEquals("张三丰", server.data().addresses.get(0).realname);
        // Editing replaces the record in place: still one address, now with the new name.
        assertTrue(server.data().addresses.size() == 1);
    }
}
