/*
 * Covers the start screens once a profile step is done. The splash opens the main screen only
 * after its wait. The main screen shows today's date in yyyy/MM/dd and the Regular and Occasional
 * tabs, and its menu opens the seller, bill summary, task and item screens. Picking a date reloads
 * the Regular list for that day. Each test starts by calling DB_Version.updateVersion.
 */
package com.evbevia;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.DBHelper.DB_DailyItem;
import com.evbevia.DBHelper.DB_Version;
import com.evbevia.Design.Activity_Item;
import com.evbevia.Design.Activity_Main;
import com.evbevia.Design.Activity_New_Seller;
import com.evbevia.Design.Activity_Splash;
import com.evbevia.Design.Activity_TaskList;
import com.evbevia.Design.BillSummaryActivity;
import com.evbevia.Fragment.OccasionalFragment;
import com.evbevia.Fragment.RegularFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 and 3: the splash leads to the main screen, which shows the day's two tabs and opens the
 * other screens from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before each test so the main screen is tested as on a later start, not the first one
     * that ProfileTest covers.
     */
    @Before
    public void profileDone() {
        new DB_Version(RuntimeEnvironment.getApplication()).updateVersion();
    }

    @Test
    public void splashOpensMainScreenAfterItsWait() throws Exception {
        // One splash is left at once, as by Back; only the other one opens the main screen.
        Robolectric.buildActivity(Activity_Splash.class).setup().pause().stop().destroy();
        // No intent is expected at once; the loop then waits up to 60 × 100 ms = 6 s for the
        // splash's delayed start.
        Activity_Splash splash = Robolectric.setupActivity(Activity_Splash.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // After 200 ms more no second intent has arrived, so the destroyed splash opened nothing.
        Thread.sleep(200);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainScreenShowsTodayAndBothTabs() {
        Activity_Main main = Robolectric.setupActivity(Activity_Main.class);
        // The expected label uses the same pattern as the screen, for example 2026/01/05.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertEquals(today, main.getStrDate());
        assertEquals(today, ((TextView) main.findViewById(R.id.main_tv_date)).getText().toString());
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals("Regular", tabs.getTabAt(0).getText());
        assertEquals("Occasional", tabs.getTabAt(1).getText());
        // The Regular fragment fills main_container at start. Selecting tab 1 and idling the
        // looper swaps in the Occasional one.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof RegularFragment);
        tabs.getTabAt(1).select();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof OccasionalFragment);
    }

    @Test
    public void menuOpensEachScreen() {
        Activity_Main main = Robolectric.setupActivity(Activity_Main.class);
        // ids and screens are paired by index, so menu_seller must lead to Activity_New_Seller,
        // and so on.
        int[] ids = {R.id.menu_seller, R.id.menu_bill_summary, R.id.menu_task_list, R.id.menu_item};
        Class<?>[] screens = {Activity_New_Seller.class, BillSummaryActivity.class, Activity_TaskList.class, Activity_Item.class};
        for (int i = 0; i < ids.length; i++) {
            // clickMenuItem returns true only when the activity handled the item.
            assertTrue(shadowOf(main).clickMenuItem(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pickedDateReloadsTheLists() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Seeds a seller and a Regular item, whose row for today has quantity 2.0, plus a daily
        // row of 5.0 on 2026/01/05 for item 1.
        Ui.seller(context, "Ramesh", null);
        Ui.item(context, "Milk", "30", "Regular", 2.0);
        new DB_DailyItem(context).insert_Daily_Detail(1, 5.0, "2026/01/05");

        Activity_Main main = Robolectric.setupActivity(Activity_Main.class);
        assertEquals("2.0", regularQuantity(main));
        // The picker's month is zero-based, so month 0 and day 5 give 2026/01/05.
        Ui.pickDate(main.findViewById(R.id.main_tv_date), 2026, 0, 5);
        assertEquals("2026/01/05", main.getStrDate());
        assertEquals("2026/01/05", ((TextView) main.findViewById(R.id.main_tv_date)).getText().toString());
        assertEquals("5.0", regularQuantity(main));
    }

    /**
     * Expects exactly one row in the Regular list and returns its quantity text, so 2.0 shows as
     * "2.0".
     */
    static String regularQuantity(Activity_Main main) {
        RecyclerView list = main.findViewById(R.id.regular_tv_itemName);
        assertEquals(1, list.getChildCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.regular_item_list_all_item_quantity)).getText().toString();
    }
}
