package com.wangjie.qkjielv.main.data;

/**
 * One heart rate record as stored in sp "hr_list" (a Gson array, newest first): beats per minute
 * as text, the state index and the day as "yyyy/MM/dd".
 */
public class HrData {
    private String hr;
    private Integer state;
    private String time;

    public String getHr() {
        return hr;
    }

    public void setHr(String hr) {
        this.hr = hr;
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
