package com.evbevia.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbevia.Bean.Bean_TaskList;
import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Stores and edits MST_TaskList rows, each made of an Id, a Title and a Text.
 */
public class DB_TaskList extends SQLiteAssetHelper {

    public DB_TaskList(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }

    /**
     * Id is not written here, so the new row gets its Id from the table definition.
     */
    public void insertDetail(Bean_TaskList bean) {
        SQLiteDatabase sa = getWritableDatabase();                                          //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String TABLE_USER = "MST_TaskList";
        ContentValues cv_User = new ContentValues();                                        //ContentValues is class used to store a set of value that the contentResolver can process
        cv_User.put("Title", bean.getTitle());
        cv_User.put("Text", bean.getText());
        sa.insert(TABLE_USER, null, cv_User);
        sa.close();
    }

    public void updateTaskList(Bean_TaskList bl) {
        SQLiteDatabase sa = getWritableDatabase();                                          //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String TABLE_USER = "MST_TaskList";
        ContentValues cv_User = new ContentValues();                                        //ContentValues is class used to store a set of value that the contentResolver can process
        cv_User.put("Title", bl.getTitle());
        cv_User.put("Text", bl.getText());
        // Matches on Id joined into the where clause; an Id with no row changes nothing.
        sa.update(TABLE_USER, cv_User, "Id" + "=" + bl.getId(), null);
        sa.close();
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    public ArrayList<Bean_TaskList> selectTaskList() {
        ArrayList<Bean_TaskList> lst = new ArrayList<Bean_TaskList>();
        SQLiteDatabase sa = getReadableDatabase();
        String selectQuery = "Select * from " + "MST_TaskList";
        Cursor cursor = sa.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Bean_TaskList bs = new Bean_TaskList();
                bs.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                bs.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                bs.setText(cursor.getString(cursor.getColumnIndex("Text")));
                lst.add(bs);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sa.close();
        return lst;
    }

    /**
     * Deleting an Id that has no row is a no-op.
     */
    public void delete_TaskList(String id) {
        SQLiteDatabase sa = getWritableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String Delete_Query = "delete from MST_TaskList" + " where Id=?";
        sa.execSQL(Delete_Query, new Object[]{id});                                                                //execute the Query
        sa.close();
    }
}
