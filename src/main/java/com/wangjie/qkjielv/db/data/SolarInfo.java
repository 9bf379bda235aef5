/*
 * Holds one record with a category, a name, a delimited tag string, four related entries stored as
 * parallel id, name and description columns, and a start and end day. The helper methods turn
 * these flat columns into forms ready for display. getFoodList pairs each entry's name with its
 * description, getTagList splits the tag string, and getTimeString joins the two days into a
 * range. The object is Serializable and holds no other state.
 */
package com.wangjie.qkjielv.db.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SolarInfo implements Serializable {
    public int id;
    public String classfication;
    public String name;
    public String tags;// 、：split

    /**
     * The re_*_N columns form four slots, N from 1 to 4, and each slot's id, name and description
     * belong together; getFoodList reads only the name and description.
     */
    public String re_id_1;
    public String re_name_1;
    public String re_desc_1;
    public String re_id_2;
    public String re_name_2;
    public String re_desc_2;
    public String re_id_3;
    public String re_name_3;
    public String re_desc_3;
    public String re_id_4;
    public String re_name_4;
    public String re_desc_4;

    public String start_day;
    public String end_day;

    @Override
    public String toString() {
        return "SolarInfo{" +
                "id=" + id +
                ", classfication='" + classfication + '\'' +
                ", name='" + name + '\'' +
                ", tags='" + tags + '\'' +
                ", re_id_1='" + re_id_1 + '\'' +
                ", re_name_1='" + re_name_1 + '\'' +
                ", re_desc_1='" + re_desc_1 + '\'' +
                ", re_id_2='" + re_id_2 + '\'' +
                ", re_name_2='" + re_name_2 + '\'' +
                ", re_desc_2='" + re_desc_2 + '\'' +
                ", re_id_3='" + re_id_3 + '\'' +
                ", re_name_3='" + re_name_3 + '\'' +
                ", re_desc_3='" + re_desc_3 + '\'' +
                ", re_id_4='" + re_id_4 + '\'' +
                ", re_name_4='" + re_name_4 + '\'' +
                ", re_desc_4='" + re_desc_4 + '\'' +
                ", start_day='" + start_day + '\'' +
                ", end_day='" + end_day + '\'' +
                '}';
    }

    /**
     * A name and result pair that getFoodList builds from one slot's re_name and re_desc.
     */
    public static class SolarFoodInfo {
        public String name;
        public String result;

        @Override
        public String toString() {
            return "SolarFoodInfo{" +
                    "name='" + name + '\'' +
                    ", result='" + result + '\'' +
                    '}';
        }

        public SolarFoodInfo(String name, String result) {
            this.name = name;
            this.result = result;
        }
    }

    /**
     * Always returns exactly four entries in slot order, even when a slot's fields are null, so
     * callers must skip empty slots themselves.
     */
    public ArrayList<SolarFoodInfo> getFoodList() {
        List<SolarFoodInfo> lists = Arrays.asList(
                new SolarFoodInfo(re_name_1, re_desc_1),
                new SolarFoodInfo(re_name_2, re_desc_2),
                new SolarFoodInfo(re_name_3, re_desc_3),
                new SolarFoodInfo(re_name_4, re_desc_4)
        );
        // Arrays.asList is fixed-size, so copying it into an ArrayList gives callers a list they
        // can add to or remove from.
        return new ArrayList<>(lists);
    }

    /**
     * Splits only on the ideographic comma 、, so any other separator stays inside a tag. For
     * example, 甲、乙 gives [甲, 乙]. String.split drops trailing empty parts, so 甲、 gives [甲].
     */
    public ArrayList<String> getTagList() {
        if (!TextUtils.isEmpty(tags)) {
            return new ArrayList<>(Arrays.asList(tags.split("、")));
        }
        // Null or empty tags give a new empty list, never null.
        return new ArrayList<>();
    }

    public String getTimeString() {
        // String concatenation renders a null day as the text null, so the result is null - null
        // when both days are unset.
        return start_day + " - " + end_day;
    }
}
