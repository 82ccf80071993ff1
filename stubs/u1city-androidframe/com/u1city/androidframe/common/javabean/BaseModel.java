// Stand-in for the vendor framework's com.u1city.androidframe.common.javabean.BaseModel:
// a bean carrying a picture url.
package com.u1city.androidframe.common.javabean;

public class BaseModel {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
