package com.evbevia.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evbevia.Bean.BeanDailyItem;
import com.evbevia.Bean.BeanSellerSpinner;
import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Read-only summaries over Trn_DailyUse joined to MST_Item and MST_Seller.
 */
public class DB_Summary extends SQLiteAssetHelper {

    public DB_Summary(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }

    /**
     * Lists every item sorted by ItemName. Price is read as a string, and a null Price becomes
     * "null" because of the appended "".
     */
    public ArrayList<Bean_RegularItem> selectSpAllItem() {
        ArrayList<Bean_RegularItem> lst_item = new ArrayList<Bean_RegularItem>();
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String selectQuery = "Select ItemID,SellerID,ItemName,Price from " + "MST_Item" + " order by " + "ItemName";
        Cursor cursor = sa.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {                                                         //move to first line that moveToFirst() function is set current cursor first position. first is false is retuns is blank.
            do {
                Bean_RegularItem bmr = new Bean_RegularItem();
                bmr.setItemID(cursor.getInt(cursor.getColumnIndex("ItemID")));
                bmr.setItemName(cursor.getString(cursor.getColumnIndex("ItemName")));
                bmr.setItemPrice(cursor.getString(cursor.getColumnIndex("Price")) + "");
                bmr.setSellerID(cursor.getInt(cursor.getColumnIndex("SellerID")));
                lst_item.add(bmr);

            } while (cursor.moveToNext());                          //Check in next posittion

        }
        cursor.close();
        sa.close();
        return lst_item;
    }


    /**
     * Counts this item's Trn_DailyUse rows between startDate and endDate, both ends included,
     * skipping rows with Quantity 0. Pass the dates in the same format as CurrentDate.
     */
    public int validateDailyItem(String itemID, String startDate, String endDate) {
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        int recordCount = 0;
        String selectQuery = "Select DailyUseID,ItemID,Quantity,CurrentDate from Trn_DailyUse where ItemID=?" + " and CurrentDate >=?" + " and CurrentDate <=?" + " and Quantity !=0";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{itemID, startDate, endDate});
        if (cursor.moveToFirst()) {                                                         //move to first line that moveToFirst() function is set current cursor first position. first is false is retuns is blank.
            do {
                recordCount = recordCount + 1;
            } while (cursor.moveToNext());                          //Check in next posittion
        }
        cursor.close();
        sa.close();
        return recordCount;
    }

    /**
     * Works like validateDailyItem but selects by seller, through the join on ItemID.
     */
    public int validateDailySeller(String sellerID, String startDate, String endDate) {
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        int recordCount = 0;
        String selectQuery = "Select td.DailyUseID,td.ItemID,mi.Price,td.Quantity,td.CurrentDate,mi.ItemName from Trn_DailyUse td,MST_Item mi where td.ItemID=mi.ItemID and SellerID=?" + " and CurrentDate >=?" + " and CurrentDate <=?" + " and td.Quantity !=0";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{sellerID, startDate, endDate});
        if (cursor.moveToFirst()) {                                                    //move to first line that moveToFirst() function is set current cursor first position. first is false is retuns is blank.
            do {
                recordCount = recordCount + 1;
            } while (cursor.moveToNext());                          //Check in next posittion
        }
        cursor.close();
        sa.close();
        return recordCount;
    }


    /**
     * The price comes from the caller and is not read from MST_Item, so every row of the item is
     * priced at the same value.
     */
    public ArrayList<BeanDailyItem> selectAllDailyItem(String itemID, Double price, String startDate, String endDate) {
        ArrayList<BeanDailyItem> lst_item = new ArrayList<BeanDailyItem>();
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String selectQuery = "Select DailyUseID,ItemID,Quantity,CurrentDate from Trn_DailyUse where ItemID=?" + " and CurrentDate >=?" + " and CurrentDate <=?" + " and Quantity !=0";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{itemID, startDate, endDate});
        if (cursor.moveToFirst()) {                                                         //move to first line that moveToFirst() function is set current cursor first position. first is false is retuns is blank.
            do {
                BeanDailyItem bmr = new BeanDailyItem();
                bmr.setDailyUseID(cursor.getInt(cursor.getColumnIndex("DailyUseID")));
                bmr.setItemID(cursor.getInt(cursor.getColumnIndex("ItemID")));
                bmr.setQuantity(cursor.getDouble(cursor.getColumnIndex("Quantity")));
                bmr.setCurrentDate(cursor.getString(cursor.getColumnIndex("CurrentDate")));
                bmr.setTotalPrice((cursor.getDouble(cursor.getColumnIndex("Quantity"))) * price);
                lst_item.add(bmr);
            } while (cursor.moveToNext());                          //Check in next posittion
        }
        cursor.close();
        sa.close();
        return lst_item;
    }

    /**
     * Each row is priced from its own MST_Item.Price, so items of one seller can have different
     * prices.
     */
    public ArrayList<BeanDailyItem> selectAllDailySeller(String sellerID, String startDate, String endDate) {
        ArrayList<BeanDailyItem> lst_item = new ArrayList<BeanDailyItem>();
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String selectQuery = "Select td.DailyUseID,td.ItemID,mi.Price,td.Quantity,td.CurrentDate,mi.ItemName from Trn_DailyUse td,MST_Item mi where td.ItemID=mi.ItemID and SellerID=?" + " and CurrentDate >=?" + " and CurrentDate <=?" + " and td.Quantity !=0";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{sellerID, startDate, endDate});
        if (cursor.moveToFirst()) {                                                         //move to first line that moveToFirst() function is set current cursor first position. first is false is retuns is blank.
            do {
                BeanDailyItem bmr = new BeanDailyItem();
                // Price must hold text that Double.parseDouble accepts, or parseDouble throws
                // while the list is built.
                String itemPrice = cursor.getString(cursor.getColumnIndex("Price"));

                bmr.setDailyUseID(cursor.getInt(cursor.getColumnIndex("DailyUseID")));
                bmr.setItemName(cursor.getString(cursor.getColumnIndex("ItemName")));
                bmr.setItemID(cursor.getInt(cursor.getColumnIndex("ItemID")));
                bmr.setQuantity(cursor.getDouble(cursor.getColumnIndex("Quantity")));
                bmr.setCurrentDate(cursor.getString(cursor.getColumnIndex("CurrentDate")));
                bmr.setTotalPrice((cursor.getDouble(cursor.getColumnIndex("Quantity"))) * (Double.parseDouble(itemPrice)));
                lst_item.add(bmr);
            } while (cursor.moveToNext());                          //Check in next posittion
        }
        cursor.close();
        sa.close();
        return lst_item;
    }

    /**
     * Sums Quantity * price over the range. There is no Quantity != 0 filter, and none is needed,
     * because such rows add 0. With no rows the result is 0.0.
     */
    public Double selectByTotalItem(String itemID, Double price, String startDate, String endDate) {
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String selectQuery = "Select DailyUseID,ItemID,Quantity,CurrentDate from Trn_DailyUse where ItemID=?" + " and CurrentDate >=?" + " and CurrentDate <=?";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{itemID, startDate, endDate});
        Double total = 0.0;
        if (cursor.moveToFirst()) {                                                         //move to first line that moveToFirst() function is set current cursor first position. first is false is retuns is blank.
            do {

                total = total + (cursor.getDouble(cursor.getColumnIndex("Quantity")) * price);

            } while (cursor.moveToNext());                          //Check in next posittion

        }
        cursor.close();
        sa.close();
        return total;
    }

    /**
     * Sums Quantity * Price for the seller's items over the range, again leaving out the zero
     * filter because those rows add nothing.
     */
    public Double selectByTotalSeller(String sellerID, String startDate, String endDate) {
        SQLiteDatabase sa = getReadableDatabase();                                                  //SQLiteDatabase is Class of android use as sql query pass and sql query run
        String selectQuery = "Select td.DailyUseID,td.ItemID,mi.Price,td.Quantity,td.CurrentDate,mi.ItemName from Trn_DailyUse td,MST_Item mi where td.ItemID=mi.ItemID and SellerID=?" + " and CurrentDate >=?" + " and CurrentDate <=?";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{sellerID, startDate, endDate});
        Double total = 0.0;
        if (cursor.moveToFirst()) {                                                         //move to first line that moveToFirst() function is set current cursor first position. first is false is retuns is blank.
            do {
                String itemPrice = cursor.getString(cursor.getColumnIndex("Price"));
                total = total + (cursor.getDouble(cursor.getColumnIndex("Quantity")) * (Double.parseDouble(itemPrice)));
            } while (cursor.moveToNext());                          //Check in next posittion
        }
        cursor.close();
        sa.close();
        // "#.##" keeps at most two decimals and drops trailing zeros: 10.456 formats as "10.46"
        // and 7.0 as "7", then the text is parsed back into a Double.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        String value = df.format(total);
        return Double.valueOf(value);
    }

    /**
     * Only Name and Moblie are read, so the returned bean's SellerID stays unset. If no row
     * matches, the bean comes back empty.
     */
    public BeanSellerSpinner selectByIDSeller(String sellerID) {
        BeanSellerSpinner bs = new BeanSellerSpinner();
        SQLiteDatabase sa = getReadableDatabase();
        String selectQuery = "Select Name,Moblie from " + "MST_Seller" + " where " + "SellerID" + "=?";
        Cursor cursor = sa.rawQuery(selectQuery, new String[]{sellerID});
        Log.d("DB_Summary", cursor.getCount() + "");
        if (cursor.moveToFirst()) {
            do {
                bs.setSellerName(cursor.getString(cursor.getColumnIndex("Name")));
                bs.setSellerMobile("" + cursor.getString(cursor.getColumnIndex("Moblie")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        sa.close();
        return bs;
    }

}
