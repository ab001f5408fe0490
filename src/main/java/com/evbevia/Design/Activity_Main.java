package com.evbevia.Design;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evbevia.AlarmReceiver;
import com.evbevia.DBHelper.DB_Version;
import com.evbevia.Fragment.OccasionalFragment;
import com.evbevia.Fragment.RegularFragment;
import com.evbevia.R;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Main screen. It holds the day being worked on (today at start, changed with a date picker) and
 * shows that day's Regular and Occasional items as two tabs. The first start goes to the profile
 * form instead.
 */
public class Activity_Main extends AppCompatActivity {

    Calendar calendar = Calendar.getInstance();
    TextView tvDate;
    TabLayout tabLayout;

    /**
     * The day being worked on, as yyyy/MM/dd, the form Trn_DailyUse.CurrentDate is stored in.
     */
    public String getStrDate() {
        return new SimpleDateFormat("yyyy/MM/dd").format(calendar.getTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VersionNo 0 means the app has never been started: the profile is asked for once.
        DB_Version dbVersion = new DB_Version(this);
        if (dbVersion.SelectByVersion() == 0) {
            dbVersion.updateVersion();
            startActivity(new Intent(this, Activity_Profile.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        // From the next midnight on, AlarmReceiver adds each Regular item's row for the new day.
        // FLAG_UPDATE_CURRENT keeps a single alarm however often this screen starts.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, midnight.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        tvDate = findViewById(R.id.main_tv_date);
        tvDate.setText(getStrDate());
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Activity_Main.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(year, monthOfYear, dayOfMonth);
                        tvDate.setText(getStrDate());
                        // The fragments read the date when their view is made, so the tab is made again.
                        showTab(tabLayout.getSelectedTabPosition());
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        tabLayout = findViewById(R.id.main_tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Regular"));
        tabLayout.addTab(tabLayout.newTab().setText("Occasional"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(0);
    }

    void showTab(int position) {
        Fragment fragment = position == 0 ? new RegularFragment() : new OccasionalFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_seller:
                startActivity(new Intent(this, Activity_New_Seller.class));
                return true;
            case R.id.menu_bill_summary:
                startActivity(new Intent(this, BillSummaryActivity.class));
                return true;
            case R.id.menu_task_list:
                startActivity(new Intent(this, Activity_TaskList.class));
                return true;
            case R.id.menu_item:
                startActivity(new Intent(this, Activity_Item.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
