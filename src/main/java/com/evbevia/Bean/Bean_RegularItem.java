/*
 * Holds one item as DB_Item reads and writes it: MST_Item columns plus the seller name and, for
 * the daily lists, a Trn_DailyUse quantity and DailyUseID. Price and quantity are kept as strings.
 * DB_Item.insertDetail parses the price with Double.parseDouble, and the select methods store
 * quantities as String.valueOf of a double, so 2 reads back as "2.0". ItemDate does two jobs:
 * insertDetail writes it as CreateDate, and the select methods fill it from CreateDate.
 */
package com.evbevia.Bean;

public class Bean_RegularItem {

    private String ItemType;
    int SellerID;
    private String ItemPrice;
    private String ItemDiscription;
    private String SellerName;
    /**
     * Identifies the Trn_DailyUse row. Only DB_Item.selectAllItem sets it; in every other case it
     * stays 0.
     */
    private int DailyUseID;

    public int getDailyUseID() {
        return DailyUseID;
    }

    public void setDailyUseID(int dailyUseID) {
        this.DailyUseID = dailyUseID;
    }

    private String ItemQuantity;

    public String getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        this.ItemQuantity = itemQuantity;
    }

    public int getSellerID() {
        return SellerID;
    }

    public void setSellerID(int sellerID) {
        SellerID = sellerID;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }



    public String getItemDiscription() {
        return ItemDiscription;
    }

    public void setItemDiscription(String itemDiscription) {
        ItemDiscription = itemDiscription;
    }

    public String getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(String itemPrice) {
        ItemPrice = itemPrice;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getItemDate() {
        return ItemDate;
    }

    public void setItemDate(String itemDate) {
        ItemDate = itemDate;
    }

    private String ItemDate;

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    private int ItemID;
    private String ItemName;
}
