/*
 * Named time window with integer start and end values and a position index, all public. The
 * constructor takes the name first, which differs from the field order.
 */
package com.wangjie.qkjielv.db.data;

import java.io.Serializable;

public class DlTimeData implements Serializable {
    public int startTime;
    public int endTime;
    public String name;

    public int index;

    public DlTimeData(String name, int startTime, int endTime,int index) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.index = index;
    }
}
