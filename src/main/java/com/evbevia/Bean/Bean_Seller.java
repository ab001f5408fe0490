/*
 * Holds a seller's full record: id, name, address, mobile and email, in private fields behind
 * getters and setters. BeanSellerSpinner carries only id, name and mobile, in public fields. This
 * type adds address and email and allows access only through its methods.
 */
package com.evbevia.Bean;

public class Bean_Seller {

    private int SellerID;
    private String SellerName;
    private String SellerAddress;
    private String SellerMobile;
    private String SellerEmail;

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

    public String getSellerAddress() {
        return SellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        SellerAddress = sellerAddress;
    }

    public String getSellerMobile() {
        return SellerMobile;
    }

    public void setSellerMobile(String sellerMobile) {
        SellerMobile = sellerMobile;
    }

    public String getSellerEmail() {
        return SellerEmail;
    }

    public void setSellerEmail(String sellerEmail) {
        SellerEmail = sellerEmail;
    }
}
