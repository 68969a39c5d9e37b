/*
 * Drives the debug tool under Robolectric against the stub server that TestSupport.server()
 * starts. openApiConfigList opens DebugManagerActivity, clicks its first entry and returns the
 * Intent it starts, and each test builds DebugConfigListActivity from that Intent. The tests check
 * which of the four environment rows has a checked radio button. They check that a pick reaches
 * SPUtils, AppEnvironment and ApiManage, and that a pick or a custom address is still there after
 * the activity is destroyed and rebuilt. row and checked build a fresh view for a position through
 * the adapter instead of reading laid-out children.
 */
package com.pelvivel.shengka.video;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.pelvivel.shengka.video.base.http.ApiManage;
import com.pelvivel.shengka.video.module.debugtool.activity.DebugConfigListActivity;
import com.pelvivel.shengka.video.module.debugtool.activity.DebugManagerActivity;
import com.pelvivel.shengka.video.module.debugtool.utils.AppEnvironment;
import com.pelvivel.shengka.video.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A7: the debug tool (Settings' debug entry → DebugManagerActivity → DebugConfigListActivity). */
@RunWith(RobolectricTestRunner.class)
public class DebugToolTest {
    /**
     * The text that a7 expects on every environment row next to its tag, so all four environments
     * are expected to show this one address.
     */
    private static final String ADDRESS = "http://127.0.0.1:8360/";
    private Application app;

    @Before
    public void setUp() {
        // Only the side effect is wanted here; unlike HomeTest's setUp, this does not retry when
        // the call returns null.
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void a7_debugListShowsEnvironmentsAndPickSwitchesServerEnvironment() {
        // Settings shows its debug entry only outside Product.
        AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Uat);
        // Built after the environment is set to Uat, so row 2 is the one expected to start
        // checked.
        Intent listIntent = openApiConfigList();
        ActivityController<DebugConfigListActivity> controller =
                Robolectric.buildActivity(DebugConfigListActivity.class, listIntent).setup();
        ListView list = controller.get().findViewById(R.id.debug_info_listview);
        // The adapter count includes footer views (the last position is the custom entry clicked
        // in another test), so footers are subtracted to leave the four environment rows.
        assertEquals(4, list.getAdapter().getCount() - list.getFooterViewsCount());
        String[] tags = {"Dev", "Test", "Uat", "Product"};
        for (int i = 0; i < tags.length; i++) {
            assertEquals(Arrays.asList(tags[i], ADDRESS), TestSupport.texts(row(list, i)));
            // i == 2 is true only for Uat, so exactly one row must be checked.
            assertEquals(i == 2, checked(list, i));
        }

        // Clicking position 1 (Test) must move the check from row 2 to row 1 within the same list.
        list.performItemClick(row(list, 1), 1, 1);
        assertTrue(checked(list, 1));
        assertFalse(checked(list, 2));
        // What LwVideoApp's stub reads at the next start, and what ApiManage answers with now.
        assertEquals(AppEnvironment.ServerEnvironment.Test.ordinal(), SPUtils.getInt("server_environment", -1));
        assertEquals(AppEnvironment.ServerEnvironment.Test, AppEnvironment.getServerApiEnvironment());
        // ApiManage must answer with the test user URL at once, without a restart.
        assertEquals(app.getString(R.string.server_test_user_url), ApiManage.getUserUrl());
        // Running the lifecycle down to destroy means the reopened list can only show the pick if
        // it was stored.
        controller.pause().stop().destroy();

        ListView reopened = Robolectric.buildActivity(DebugConfigListActivity.class, listIntent).setup().get()
                .findViewById(R.id.debug_info_listview);
        assertTrue(checked(reopened, 1));
        assertFalse(checked(reopened, 2));
    }

    @Test
    public void productPickedEarlierMarksOnlyTheProductRow() {
        // Stores 3 under key "2" before Product is set; with that in place the Product row
        // (position 3) must be checked and the custom radio button must not.
        SPUtils.putInt("2", 3);
        AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Product);
        DebugConfigListActivity activity =
                Robolectric.buildActivity(DebugConfigListActivity.class, openApiConfigList()).setup().get();
        ListView list = activity.findViewById(R.id.debug_info_listview);
        assertTrue(checked(list, 3));
        assertFalse(((RadioButton) activity.findViewById(R.id.debug_custom_radiobtn)).isChecked());
    }

    @Test
    public void customAddressIsSavedWhenLeavingAndShownOnTheNextOpen() {
        Intent listIntent = openApiConfigList();
        ActivityController<DebugConfigListActivity> controller =
                Robolectric.buildActivity(DebugConfigListActivity.class, listIntent).setup();
        ListView list = controller.get().findViewById(R.id.debug_info_listview);
        // The last adapter position is the custom footer; clicking it selects the custom entry,
        // and its EditText is filled next.
        row(list, list.getAdapter().getCount() - 1).performClick();
        ((EditText) controller.get().findViewById(R.id.debug_custome_info)).setText("http://127.0.0.1:8361/");
        // Nothing else saves the address, so leaving through pause, stop and destroy is the case
        // under test.
        controller.pause().stop().destroy();

        DebugConfigListActivity reopened = Robolectric.buildActivity(DebugConfigListActivity.class, listIntent).setup().get();
        assertTrue(((RadioButton) reopened.findViewById(R.id.debug_custom_radiobtn)).isChecked());
        assertEquals("http://127.0.0.1:8361/", ((EditText) reopened.findViewById(R.id.debug_custome_info)).getText().toString());
    }

    /** Clicks DebugManagerActivity's API entry, as Settings' debug entry opens it; returns the list's Intent. */
    private Intent openApiConfigList() {
        DebugManagerActivity manager = Robolectric.buildActivity(DebugManagerActivity.class,
                new Intent(app, DebugManagerActivity.class)).setup().get();
        ListView prefs = manager.getListView();
        // getView with a null convertView makes a row for position 0, the API entry, so
        // performItemClick has a view to pass.
        prefs.performItemClick(prefs.getAdapter().getView(0, null, prefs), 0, 0);
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(DebugConfigListActivity.class.getName(), next.getComponent().getClassName());
        // Both the target class and extra 2 are asserted, so every test starts from the Intent the
        // manager itself sends.
        assertEquals(2, next.getIntExtra("config_setting_type", -1));
        return next;
    }

    private static View row(ListView list, int position) {
        // Builds a new view on each call, so it reflects the adapter's data at that moment; this
        // is why checked sees a selection made just before.
        return list.getAdapter().getView(position, null, list);
    }

    private static boolean checked(ListView list, int position) {
        return ((RadioButton) row(list, position).findViewById(R.id.debug_item_radiobtn)).isChecked();
    }
}
