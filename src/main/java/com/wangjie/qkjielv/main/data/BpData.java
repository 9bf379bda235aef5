package com.wangjie.qkjielv.main.data;

/**
 * One blood pressure record as stored in sp bp_list: systolic (ssy) and diastolic (szy) values as
 * text, the state index and the day as yyyy/MM/dd.
 */
public class BpData {
    private String ssy;
    private String szy;
    private Integer state;
    private String time;

    public String getSsy() {
        return ssy;
    }

    public void setSsy(String ssy) {
        this.ssy = ssy;
    }

    public String getSzy() {
        return szy;
    }

    public void setSzy(String szy) {
        this.szy = szy;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
