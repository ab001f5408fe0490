/*
 * Holds one daily-use record. DailyUseID, ItemID, Quantity and CurrentDate match the Trn_DailyUse
 * columns that DB_DailyItem writes, and ItemName and TotalPrice sit alongside them. Quantity and
 * TotalPrice are Double wrappers, so they start as null rather than 0, and unboxing one that was
 * never set throws.
 */
package com.evbevia.Bean;

public class BeanDailyItem {

    int DailyUseID,ItemID;
    Double Quantity,TotalPrice;
    String CurrentDate,ItemName;

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getDailyUseID() {
        return DailyUseID;
    }

    public void setDailyUseID(int dailyUseID) {
        DailyUseID = dailyUseID;
    }

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public Double getQuantity() {
        return Quantity;
    }

    public void setQuantity(Double quantity) {
        Quantity = quantity;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }
}
