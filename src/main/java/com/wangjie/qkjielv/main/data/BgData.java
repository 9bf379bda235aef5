package com.wangjie.qkjielv.main.data;

/**
 * One blood glucose record as stored in sp "bg_list" (a Gson array, newest first): the value in
 * mmol/L as text, the state index and the day as "yyyy/MM/dd".
 */
public class BgData {
    private String bg;
    private Integer state;
    private String time;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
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
