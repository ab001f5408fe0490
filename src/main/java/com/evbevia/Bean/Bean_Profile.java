/*
 * Holds the profile that DB_Profile.insertDetail writes to MST_Profile, where the name, address,
 * mobile and email go into the Name, Address, Mobile and Email columns. ProfileID is kept here but
 * that insert does not write it, so setting it does not change the stored row.
 */
package com.evbevia.Bean;

public class Bean_Profile {

    private int ProfileID;
    private String ProfileName,ProfileAddress,ProfileMobile,ProfileEmail;

    public int getProfileID() {
        return ProfileID;
    }

    public void setProfileID(int profileID) {
        ProfileID = profileID;
    }

    public String getProfileName() {
        return ProfileName;
    }

    public void setProfileName(String profileName) {
        ProfileName = profileName;
    }

    public String getProfileAddress() {
        return ProfileAddress;
    }

    public void setProfileAddress(String profileAddress) {
        ProfileAddress = profileAddress;
    }

    public String getProfileMobile() {
        return ProfileMobile;
    }

    public void setProfileMobile(String profileMobile) {
        ProfileMobile = profileMobile;
    }

    public String getProfileEmail() {
        return ProfileEmail;
    }

    public void setProfileEmail(String profileEmail) {
        ProfileEmail = profileEmail;
    }
}
