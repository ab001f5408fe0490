package com.evbevia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evbevia.DBHelper.DB_AlarmManager_Insert;

/**
 * Run each day by the alarm that Activity_Main sets: every Regular item gets its Trn_DailyUse row
 * for the day with its default quantity.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new DB_AlarmManager_Insert(context).insert_AlarmManager();
    }
}
