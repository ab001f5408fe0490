/*
 * Writes Trn_DailyUse rows. insert_Daily_Detail adds one quantity for an item and date. The two
 * update methods change Quantity, one by item and date and the other by DailyUseID. Each method
 * opens the writable database and closes it before returning.
 */
package com.evbevia.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DB_DailyItem extends SQLiteAssetHelper {

    public DB_DailyItem(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }


    public void insert_Daily_Detail(int itemID, Double qty, String currentDate){
        SQLiteDatabase database;
        ContentValues values;
        database = this.getWritableDatabase();
        values =  new ContentValues();
        values.put("ItemID",itemID);
        values.put("Quantity",qty);
        values.put("CurrentDate",currentDate);
        database.insert("Trn_DailyUse",null,values);
        database.close();
    }

    /**
     * Changes every row for this ItemID whose CurrentDate equals the given string exactly. This
     * suits items from DB_Item.selectOccasionalItem, which carry no DailyUseID. If no row matches,
     * nothing changes.
     */
    public void ocUpdateDailyItemQuantity(Double qty,int itemID, String currentDate) {
        SQLiteDatabase database;
        ContentValues values;
        database = this.getWritableDatabase();
        values =  new ContentValues();
        values.put("Quantity",qty);
        database.update("Trn_DailyUse",values,"ItemID="+itemID+" AND CurrentDate=?",new String[]{String.valueOf(currentDate)});
        database.close();
    }

    public void updateDailyItemQuantity(Double qty,int dailyUseID) {
        SQLiteDatabase database;
        ContentValues values;
        database = this.getWritableDatabase();
        values =  new ContentValues();
        values.put("Quantity",qty);
        database.update("Trn_DailyUse",values,"DailyUseID="+dailyUseID,null);
        database.close();
    }

}
