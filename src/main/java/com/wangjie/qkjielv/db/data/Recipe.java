/*
 * Serializable recipe record: id, name, material, make_method, results and classfication, all
 * public and set directly by whoever builds it.
 */
package com.wangjie.qkjielv.db.data;

import java.io.Serializable;

public class Recipe implements Serializable {
    public int id;
    public String name;
    public String material;
    public String make_method;
    public String results;
    public String classfication;


    @Override
    public String toString() {
        // Each string field is quoted, so a null one prints as 'null' rather than failing.
        return "Recipe{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", material='" + material + '\'' +
                ", make_method='" + make_method + '\'' +
                ", results='" + results + '\'' +
                ", classfication='" + classfication + '\'' +
                '}';
    }
}
