/*
 * Seeds today's daily-use rows. insert_AlarmManager reads every MST_Item row of type Regular and
 * inserts one Trn_DailyUse row per item, with its DefaultQty as Quantity and today's date. It
 * opens the same database file as DBHelper, since it uses the shared name and version from
 * Constant.
 */
package com.evbevia.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DB_AlarmManager_Insert extends SQLiteAssetHelper {

    public DB_AlarmManager_Insert(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }
    public void insert_AlarmManager(){
        SQLiteDatabase database;
        SQLiteDatabase writableDatabase;
        ContentValues values;
        int itemID = 0;
        double qty = 0;
        // The yyyy/MM/dd text must match the currentDate that callers pass to DB_Item and
        // DB_DailyItem, because those queries compare dates as exact strings.
        String currentDate = new SimpleDateFormat("yyyy/MM/dd").format(new Date());

        database = this.getReadableDatabase();
        String query = "Select ItemID,DefaultQty from MST_Item where ItemType='Regular'";
        Cursor cursorAlarmDailyUse = database.rawQuery(query,null);

        // With no Regular items the cursor is empty and nothing is inserted. Nothing checks for
        // rows already dated today, so each call adds a full new set.
        if (cursorAlarmDailyUse.moveToFirst()){
            do {
                writableDatabase = this.getWritableDatabase();
                values = new ContentValues();
                itemID = cursorAlarmDailyUse.getInt(cursorAlarmDailyUse.getColumnIndex("ItemID"));
                qty = cursorAlarmDailyUse.getDouble(cursorAlarmDailyUse.getColumnIndex("DefaultQty"));
                values.put("ItemID",itemID);
                values.put("Quantity",qty);
                values.put("CurrentDate",currentDate);
                writableDatabase.insert("Trn_DailyUse",null,values);
                writableDatabase.close();
            } while (cursorAlarmDailyUse.moveToNext());
        }
        cursorAlarmDailyUse.close();
        database.close();

    }
}
