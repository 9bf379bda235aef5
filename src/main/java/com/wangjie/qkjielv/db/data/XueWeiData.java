package com.wangjie.qkjielv.db.data;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Public-field row holder. It declares no serialVersionUID, so field changes alter its serialized
 * form.
 */
public class XueWeiData implements Serializable {
    /**
     * The acupoint kinds, one list tab each, in tab order: the twelve regular meridians, then 任脉
     * and 督脉. Each acupoint's category is one of them (see xuewei.XueWeiCache).
     */
    public static final List<String> titles = Collections.unmodifiableList(Arrays.asList(
            "手太阴肺经", "手阳明大肠经", "足阳明胃经", "足太阴脾经", "手少阴心经", "手太阳小肠经",
            "足太阳膀胱经", "足少阴肾经", "手厥阴心包经", "手少阳三焦经", "足少阳胆经", "足厥阴肝经",
            "任脉", "督脉"));

    public int id;
    public String name;
    public String pinyin;
    public String efficacy;
    public String position;
    public String baike;
    public String category;
    public String category_abbr;
    public String code;


    @Override
    public String toString() {
        return "Recipe{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", efficacy='" + efficacy + '\'' +
                ", position='" + position + '\'' +
                ", baike='" + baike + '\'' +
                '}';
    }
}
