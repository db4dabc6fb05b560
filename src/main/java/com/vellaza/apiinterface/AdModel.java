/*
 * Holds an ad configuration as three strings that Gson fills from the JSON keys appid, banner and
 * full; any key the JSON lacks stays test.
 */
package com.vellaza.apiinterface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdModel {

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    @SerializedName("appid")
    @Expose
    private String appid="test";

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    @SerializedName("banner")
    @Expose
    private String banner="test";

    /**
     * Gson matches the key given in SerializedName, so renaming this field keeps the JSON format
     * unchanged.
     */
    @SerializedName("full")
    @Expose
    private String full="test";

}
