/*
 * Stores and reads sellers in the MST_Seller table, mapping rows to Bean_Seller for full records
 * and to BeanSellerSpinner for ID and name pairs. Every method opens its own database handle, runs
 * one statement and closes the handle before returning, so no state is kept between calls.
 * delete_Seller_Condition looks for MST_Item rows that still point at a seller, and delete_Seller
 * does not repeat that check, so a caller that must keep linked items has to call the check first.
 */
package com.evbevia.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbevia.Bean.BeanSellerSpinner;
import com.evbevia.Bean.Bean_Seller;
import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_Seller extends SQLiteAssetHelper {
    /**
     * Passes the same Constant.dbName and Constant.dbVersion as DB_Summary, DB_TaskList and
     * DB_Version, so all of them read and write one database file.
     */
    public DB_Seller(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }

    /**
     * SellerID is left out of the values, so its value comes from the table definition; the result
     * of insert is not checked, so a failed insert returns without any sign.
     */
    public void insertDetail(Bean_Seller bs) {
        SQLiteDatabase sa = getWritableDatabase();                                          //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String TABLE_USER = "MST_Seller";
        ContentValues cv_User = new ContentValues();                                        //ContentValues is class used to store a set of value that the contentResolver can process
        cv_User.put("Name", bs.getSellerName());
        cv_User.put("Address", bs.getSellerAddress());
        cv_User.put("Moblie", bs.getSellerMobile());
        cv_User.put("Email", bs.getSellerEmail());
        sa.insert(TABLE_USER, null, cv_User);
        sa.close();
    }

    /**
     * Overwrites all four text columns of the row whose SellerID equals bs.getSellerID(), which is
     * joined into the where clause as a number; if no row matches, nothing changes.
     */
    public void updateSellerData(Bean_Seller bs) {
        SQLiteDatabase sa = getWritableDatabase();                                          //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String TABLE_USER = "MST_Seller";
        ContentValues cv_User = new ContentValues();                                        //ContentValues is class used to store a set of value that the contentResolver can process
        cv_User.put("Name", bs.getSellerName());
        cv_User.put("Address", bs.getSellerAddress());
        cv_User.put("Moblie", bs.getSellerMobile());
        cv_User.put("Email", bs.getSellerEmail());
        sa.update(TABLE_USER, cv_User, "SellerID" + "=" + bs.getSellerID(), null);
        sa.close();
    }


    /**
     * Counts the rows whose Name equals seller exactly by stepping through the cursor, so 0 means
     * the name is free and two sellers with the same name give 2.
     */
    public int validateSeller(String seller) {
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        int recordCount = 0;
        String selectQuery = "Select * from " + "MST_Seller" + " where " + "Name" + "=?";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{String.valueOf(seller)});
        if (cursor.moveToFirst()) {
            do {
                recordCount = recordCount + 1;

            } while (cursor.moveToNext());

        }
        cursor.close();
        sa.close();
        return recordCount;
    }

    /**
     * Returns a new, empty Bean_Seller when no row has this SellerID; if several rows matched,
     * each pass of the loop overwrites the fields, so the last row wins.
     */
    public Bean_Seller selectByIDSeller(String SellerID) {
        Bean_Seller bs = new Bean_Seller();
        SQLiteDatabase sa = getReadableDatabase();
        String selectQuery = "Select SellerID,Name,Moblie,Email,Address from " + "MST_Seller" + " where " + "SellerID" + "=?";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{SellerID});
        if (cursor.moveToFirst()) {
            do {
                bs.setSellerID(cursor.getInt(cursor.getColumnIndex("SellerID")));
                bs.setSellerAddress(cursor.getString(cursor.getColumnIndex("Address")));
                bs.setSellerName(cursor.getString(cursor.getColumnIndex("Name")));
                // Joining an empty string to the column turns a null Moblie or Email into the text
                // "null" instead of a null reference.
                bs.setSellerMobile("" + cursor.getString(cursor.getColumnIndex("Moblie")));
                bs.setSellerEmail(cursor.getString(cursor.getColumnIndex("Email")) + "");

            } while (cursor.moveToNext());
        }
        cursor.close();
        sa.close();
        return bs;
    }

    /**
     * Builds one Bean_Seller per row in SellerID order; an empty table gives an empty list, not
     * null.
     */
    public ArrayList<Bean_Seller> selectSellerLst() {
        ArrayList<Bean_Seller> lst = new ArrayList<Bean_Seller>();
        SQLiteDatabase sa = getReadableDatabase();
        String selectQuery = "Select * from " + "MST_Seller" + " order by " + "SellerID";
        Cursor cursor = sa.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Bean_Seller bs = new Bean_Seller();
                bs.setSellerID(cursor.getInt(cursor.getColumnIndex("SellerID")));
                bs.setSellerAddress(cursor.getString(cursor.getColumnIndex("Address")));
                bs.setSellerName(cursor.getString(cursor.getColumnIndex("Name")));
                bs.setSellerMobile("" + cursor.getString(cursor.getColumnIndex("Moblie")));
                bs.setSellerEmail(cursor.getString(cursor.getColumnIndex("Email")));
                lst.add(bs);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sa.close();
        return lst;
    }

    /**
     * Runs the same query as selectSellerLst but keeps only SellerID and Name, for the lighter
     * BeanSellerSpinner list.
     */
    public ArrayList<BeanSellerSpinner> selectAllSeller() {
        ArrayList<BeanSellerSpinner> lst_Seller = new ArrayList<BeanSellerSpinner>();
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String selectQuery = "Select * from " + "MST_Seller" + " order by " + "SellerID";
        Cursor cursor = sa.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                BeanSellerSpinner bsp = new BeanSellerSpinner();
                bsp.setSellerID(cursor.getInt(cursor.getColumnIndex("SellerID")));
                bsp.setSellerName(cursor.getString(cursor.getColumnIndex("Name")));
                lst_Seller.add(bsp);

            } while (cursor.moveToNext());

        }
        cursor.close();
        sa.close();
        return lst_Seller;
    }

    /**
     * Returns 1 when at least one MST_Item row has this SellerID and 0 otherwise; moveToFirst
     * alone decides this, so the rows are never counted.
     */
    public int delete_Seller_Condition(String sellerID) {
        int is_Delete = 0;
        SQLiteDatabase sa = getReadableDatabase();                                                 //SQLiteDatabase is Class of android use as sql query pass and sql query run
        // Integer.parseInt throws NumberFormatException for text such as "abc", while "7" becomes
        // the query condition SellerID=7.
        int sellerIDInt = Integer.parseInt(sellerID);
        String selectQuery = "Select * from MST_Item where SellerID=" + sellerIDInt;
        Cursor cursor = sa.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            is_Delete = 1;
        }
        cursor.close();
        sa.close();
        return is_Delete;
    }

    /**
     * Removes the seller row no matter which items still reference it; an ID that matches no row
     * deletes nothing and raises no error.
     */
    public void delete_Seller(String SellerID) {
        SQLiteDatabase sa = getWritableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String Delete_Query = "delete from MST_Seller" + " where SellerID=?";
        sa.execSQL(Delete_Query, new Object[]{SellerID});                                                                //execute the Query
        sa.close();
    }
}
