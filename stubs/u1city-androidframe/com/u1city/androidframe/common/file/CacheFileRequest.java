// Stand-in for the vendor framework's com.u1city.androidframe.common.file.CacheFileRequest:
// names a cached file by its type (a sub-folder of the cache dir) and its file name.
package com.u1city.androidframe.common.file;

public class CacheFileRequest {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
