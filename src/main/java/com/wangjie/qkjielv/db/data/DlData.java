/*
 * Plain record with an int id and six public text fields, set directly by whoever fills it. It is
 * Serializable, so instances can go through Java serialization, and toString prints every field
 * for logging.
 */
package com.wangjie.qkjielv.db.data;

import java.io.Serializable;

public class DlData implements Serializable {
    public int id;
    public String name;
    public String jingluo;
    public String time;
    public String tips;
    public String shichen;
    public String noes;


    @Override
    public String toString() {
        return "Recipe{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", jingluo='" + jingluo + '\'' +
                ", time='" + time + '\'' +
                ", tips='" + tips + '\'' +
                ", shichen='" + shichen + '\'' +
                ", noes='" + noes + '\'' +
                '}';
    }
}
