/*
 * Opens the database named Constant.dbName at Constant.dbVersion; SQLiteAssetHelper provides it
 * from the app's bundled assets.
 */
package com.evbevia.DBHelper;

import android.content.Context;

import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper{

    public DBHelper(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }
}
