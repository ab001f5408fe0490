/*
 * Robolectric test of the daily carry-over, end to end. It stores two Regular items, moves their
 * Trn_DailyUse rows to an earlier day, and starts Activity_Main twice. It then checks the single
 * repeating alarm left behind: when it fires, how often it repeats, and which receiver it targets.
 * Finally it fires that alarm's PendingIntent and reopens the main screen to find both items
 * listed for today with their default quantities.
 */
package com.evbevia;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.DBHelper.DBHelper;
import com.evbevia.DBHelper.DB_Version;
import com.evbevia.Design.Activity_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import static com.evbevia.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the main screen sets a daily alarm from the next midnight; when it fires, every Regular
 * item gets its row for the day.
 */
@RunWith(RobolectricTestRunner.class)
public class CarryOverTest {

    @Test
    public void dailyAlarmGivesRegularItemsTheirRowForTheDay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the version keeps Activity_Main from sending the first start to the profile
        // form.
        new DB_Version(context).updateVersion();
        Ui.seller(context, "Ramesh", null);
        // The last argument is the default quantity that the alarm later copies into the new day's
        // row.
        Ui.item(context, "Milk", "30", "Regular", 1.5);
        Ui.item(context, "Bread", "40", "Regular", 1.0);
        // Both were added on an earlier day.
        new DBHelper(context).getWritableDatabase().execSQL("update Trn_DailyUse set CurrentDate=?", new Object[]{"2026/01/05"});

        Robolectric.setupActivity(Activity_Main.class);
        // The second start checks that setting the alarm again leaves one alarm, not two.
        Robolectric.setupActivity(Activity_Main.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        // set(year, month, day, 0, 0, 0) leaves the milliseconds of now in place, so the
        // comparison divides both times by 1000.
        midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        assertEquals(midnight.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // send() delivers the broadcast to AlarmReceiver, and Ui.idle lets it run before the
        // screen is opened again.
        alarm.operation.send();
        Ui.idle();
        Activity_Main main = Robolectric.setupActivity(Activity_Main.class);
        RecyclerView list = main.findViewById(R.id.regular_tv_itemName);
        assertEquals(2, list.getChildCount());
        View bread = list.getChildAt(0);
        View milk = list.getChildAt(1);
        // Bread is listed first although Milk was added first. Each shows its own default
        // quantity.
        assertEquals("Bread", text(bread, R.id.regular_tv_name));
        assertEquals("1.0", text(bread, R.id.regular_item_list_all_item_quantity));
        assertEquals("Milk", text(milk, R.id.regular_tv_name));
        assertEquals("1.5", text(milk, R.id.regular_item_list_all_item_quantity));
    }
}
