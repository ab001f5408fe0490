/*
 * Manages items in MST_Item and links them to Trn_DailyUse and MST_Seller. insertDetail adds an
 * item and, for type Regular, seeds today's daily-use row. updateItemData and delete_Item change
 * or remove the item row by ItemID, and selectByDefault reads one item's DefaultQty. The two
 * select methods build Bean_RegularItem lists ordered by item name. selectAllItem lists only items
 * that have a daily-use row on the given date, while selectOccasionalItem lists every item of the
 * type and looks up that date's quantity separately. Each method opens and closes its own database
 * handle.
 */
package com.evbevia.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evbevia.Bean.Bean_RegularItem;
import com.evbevia.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DB_Item extends SQLiteAssetHelper {

    public DB_Item(Context context) {
        super(context, Constant.dbName, null, Constant.dbVersion);
    }




    /**
     * Writes the item, then for type Regular also inserts today's Trn_DailyUse row with qty. A new
     * regular item therefore shows in selectAllItem for today without waiting for
     * DB_AlarmManager_Insert.
     */
    public void insertDetail(Bean_RegularItem obj,double qty){
        SQLiteDatabase database;
        ContentValues values;
        database = this.getWritableDatabase();
        values = new ContentValues();
        values.put("ItemName",obj.getItemName());
        // The price is parsed before the insert, so a null or non-numeric price throws and no row
        // is written.
        values.put("Price",Double.parseDouble(obj.getItemPrice()));
        values.put("ItemType",obj.getItemType());
        values.put("SellerID",obj.getSellerID());
        values.put("CreateDate",obj.getItemDate());
        values.put("DefaultQty",qty);
        values.put("Description",obj.getItemDiscription());
        database.insert("MST_Item",null,values);
        database.close();

        // The type is checked only after the item row is stored, so a null type throws after
        // MST_Item already holds the new item.
        if (obj.getItemType().equalsIgnoreCase("Regular")) {

            String currentDate = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
            int maxItemID = 0;
            SQLiteDatabase db = getReadableDatabase();
            // The new item's ID is taken as the largest ItemID in the table, which holds only
            // while the row just inserted has the highest ID.
            String query = "select MAX(ItemID) as HighestValue from MST_Item";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                maxItemID = cursor.getInt(cursor.getColumnIndex("HighestValue"));
            }else{
                maxItemID = 1;
            }
            cursor.close();

            database = this.getWritableDatabase();
            values = new ContentValues();
            values.put("ItemID", maxItemID);
            values.put("Quantity",qty);
            values.put("CurrentDate",currentDate);
            database.insert("Trn_DailyUse",null,values);
            database.close();
        }
    }

    /**
     * Returns the item's DefaultQty, or 0.0 when no item has this id.
     */
    public Double selectByDefault(int id) {

        Double numberTotal = 0.0;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery("select DefaultQty from MST_Item where ItemID=" + id, null);
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            numberTotal = cursor.getDouble(cursor.getColumnIndex("DefaultQty"));
        }
        cursor.close();
        database.close();
        return numberTotal;
    }




    /**
     * Rewrites name, price, description, default quantity and seller for the row with this ItemID.
     * ItemType and CreateDate keep their stored values, and existing Trn_DailyUse quantities are
     * left unchanged.
     */
    public void updateItemData(Bean_RegularItem obj, Double qty) {
        SQLiteDatabase database;
        ContentValues values;
        database = this.getWritableDatabase();
        values = new ContentValues();
        values.put("ItemName",obj.getItemName());
        values.put("Price",obj.getItemPrice());
        values.put("Description",obj.getItemDiscription());
        values.put("DefaultQty",qty);
        values.put("SellerID",obj.getSellerID());
        database.update("MST_Item",values,"ItemID="+obj.getItemID(),null);
        database.close();
    }


    /**
     * Lists every item of the given type that has a matching seller, with that date's quantity
     * where one exists. DailyUseID is not set, so it stays 0.
     */
    public ArrayList<Bean_RegularItem> selectOccasionalItem(String itemType,String currentDate){

        ArrayList<Bean_RegularItem> arrayList=new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor;
        Bean_RegularItem obj;
        database = this.getReadableDatabase();
        // The inner join with MST_Seller drops any item whose SellerID has no seller row.
        cursor = database.rawQuery("Select i.ItemID,i.ItemName,i.Description,i.SellerID,ms.Name,i.CreateDate,i.Price from MST_Item i,MST_Seller ms "+
                "where i.SellerID=ms.SellerID and i.ItemType=? ORDER BY i.ItemName",new String[]{String.valueOf(itemType)});

        if(cursor.moveToFirst()){
            do {
                obj = new Bean_RegularItem();
                obj.setItemID(cursor.getInt(cursor.getColumnIndex("ItemID")));

                SQLiteDatabase db = getReadableDatabase();
                // Runs one lookup per item. If several rows share the item and date, only the
                // first is read.
                String c = "Select Quantity,CurrentDate from Trn_DailyUse where ItemID="+cursor.getInt(cursor.getColumnIndex("ItemID"))+
                        " and CurrentDate=?";
                Cursor cursor1 = db.rawQuery(c,new String[]{String.valueOf(currentDate)});

                if (cursor1.moveToFirst()) {
                    obj.setItemQuantity(String.valueOf(cursor1.getDouble(cursor1.getColumnIndex("Quantity"))));
                    obj.setItemDate(cursor1.getString(cursor1.getColumnIndex("CurrentDate")));
                }else {

                    // With no row for that date the quantity reads "0", so the item still appears,
                    // showing nothing used.
                    obj.setItemQuantity("0");
                    obj.setItemDate("No Date");

                }
                cursor1.close();
                db.close();


                obj.setItemName(cursor.getString(cursor.getColumnIndex("ItemName")));
                obj.setItemDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                obj.setItemDiscription(cursor.getString(cursor.getColumnIndex("Description")));
                obj.setSellerID(cursor.getInt(cursor.getColumnIndex("SellerID")));
                obj.setItemPrice(String.valueOf(cursor.getString(cursor.getColumnIndex("Price"))));
                obj.setSellerName(cursor.getString(cursor.getColumnIndex("Name")));

                arrayList.add(obj);

            }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return arrayList;


    }


    /**
     * Returns one entry per Trn_DailyUse row dated currentDate whose item has the given type and a
     * matching seller; items with no row that day are left out. For example, two Regular items
     * with a row each for the date plus one without give a list of two.
     */
    public ArrayList<Bean_RegularItem> selectAllItem(String itemType,String currentDate){

        ArrayList<Bean_RegularItem> arrayList=new ArrayList<>();

        SQLiteDatabase database = null;
        Cursor cursor;
        Bean_RegularItem obj;
        database = this.getReadableDatabase();
        cursor = database.rawQuery("Select tdu.DailyUseID,tdu.ItemID,ms.Name,i.Description,i.SellerID,i.ItemName,i.CreateDate,i.Price,tdu.Quantity from MST_Item i,Trn_DailyUse tdu,MST_Seller ms where i.ItemID=tdu.ItemID and i.SellerID=ms.SellerID and ItemType=? and CurrentDate=? order by i.ItemName",new String[]{String.valueOf(itemType),String.valueOf(currentDate)});

        if(cursor.moveToFirst()){
            do {
                obj = new Bean_RegularItem();
                obj.setItemID(cursor.getInt(cursor.getColumnIndex("ItemID")));
                obj.setItemName(cursor.getString(cursor.getColumnIndex("ItemName")));
                obj.setItemDate(cursor.getString(cursor.getColumnIndex("CreateDate")));
                obj.setItemPrice(String.valueOf(cursor.getString(cursor.getColumnIndex("Price"))));
                obj.setItemDiscription(cursor.getString(cursor.getColumnIndex("Description")));
                obj.setSellerID(cursor.getInt(cursor.getColumnIndex("SellerID")));
                obj.setItemQuantity(String.valueOf(cursor.getDouble(cursor.getColumnIndex("Quantity"))));
                obj.setDailyUseID(cursor.getInt(cursor.getColumnIndex("DailyUseID")));
                obj.setSellerName(cursor.getString(cursor.getColumnIndex("Name")));

                arrayList.add(obj);
            }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return arrayList;
    }

    /**
     * Removes only the MST_Item row and leaves that item's Trn_DailyUse rows in place. Because
     * selectAllItem joins on MST_Item, those rows no longer show in its list.
     */
    public void delete_Item(String itemID){
        SQLiteDatabase database;
        database = this.getWritableDatabase();
        database.execSQL("delete from MST_Item where ItemID=?",new Object[]{itemID});
        database.close();
    }


}
