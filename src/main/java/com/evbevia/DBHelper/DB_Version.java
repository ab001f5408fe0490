/*
 * Keeps one version number in the MST_Version row whose VersionID is 1, which SelectByVersion
 * reads and updateVersion sets.
 */
package com.evbevia.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DB_Version extends SQLiteAssetHelper {

    public DB_Version(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }

    /**
     * Returns 0 when the row with VersionID 1 is missing, because i keeps its starting value;
     * otherwise it returns the stored VersionNo.
     */
    public int SelectByVersion() {
        int i = 0;
        SQLiteDatabase sa = getReadableDatabase();
        String selectQuery = "Select VersionID,VersionNo from MST_Version where VersionID = 1";
        Cursor cursor = sa.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                i = cursor.getInt(cursor.getColumnIndex("VersionNo"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sa.close();
        return i;
    }

    /**
     * Always writes 1 rather than an incremented value, so repeated calls leave VersionNo at 1.
     */
    public void updateVersion() {
        SQLiteDatabase sa = getWritableDatabase();
        String TABLE_USER = "MST_Version";
        ContentValues cv_User = new ContentValues();
        cv_User.put("VersionNo", 1);
        sa.update(TABLE_USER, cv_User, "VersionID" + "=" + 1, null);
        sa.close();
    }
}
