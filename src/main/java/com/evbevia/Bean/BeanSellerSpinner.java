/*
 * Carries a seller's id, name and mobile number. The fields are public and also have getters and
 * setters, so both paths read and write the same value.
 */
package com.evbevia.Bean;

public class BeanSellerSpinner {

    public int SellerID;
    public String SellerName;
    public String SellerMobile;

    public int getSellerID() {
        return SellerID;
    }

    public void setSellerID(int sellerID) {
        this.SellerID = sellerID;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        this.SellerName = sellerName;
    }

    public String getSellerMobile() {
        return SellerMobile;
    }

    public void setSellerMobile(String sellerMobile) {
        this.SellerMobile = sellerMobile;
    }
}
