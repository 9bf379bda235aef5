package com.wangjie.qkjielv.main.data;

/**
 * The user's profile as stored in sp "info_data": age, height in cm, weight in kg and blood type.
 * Zero and "" mean not set.
 */
public class InfoData {
    private int age;
    private int height;
    private float weight;
    private String bs = "";

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }
}
