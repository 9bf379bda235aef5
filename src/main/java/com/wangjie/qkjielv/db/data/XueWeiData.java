package com.wangjie.qkjielv.db.data;

import java.io.Serializable;

/**
 * Public-field row holder. It declares no serialVersionUID, so field changes alter its serialized
 * form.
 */
public class XueWeiData implements Serializable {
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
