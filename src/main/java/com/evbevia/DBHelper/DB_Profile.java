/*
 * Stores a profile. insertDetail copies the bean's name, address, mobile and email into a new
 * MST_Profile row, leaves ProfileID out of the insert, and closes the database afterwards.
 */
package com.evbevia.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evbevia.Bean.Bean_Profile;
import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DB_Profile extends SQLiteAssetHelper{

    public DB_Profile(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }

    public void insertDetail(Bean_Profile obj){
        SQLiteDatabase database;
        ContentValues values;
        database = this.getWritableDatabase();
        values = new ContentValues();
        values.put("Name",obj.getProfileName());
        values.put("Address",obj.getProfileAddress());
        values.put("Mobile",obj.getProfileMobile());
        values.put("Email",obj.getProfileEmail());
        database.insert("MST_Profile",null,values);
        database.close();

    }

}
