/*
 * A serializable bean holding a title, content text and an Integer type, all null until set; @Keep
 * preserves it under shrinking.
 */
package com.velvivel.ctl.common.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class MoodData implements Serializable {
    private String title = null;
    /**
     * An Integer, not an int, so an unset type stays null.
     */
    private Integer type = null;
    private String content = null;

    public final String getContent() {
        return content;
    }
    public final String getTitle() {
        return title;
    }
    public final Integer getType() {
        return type;
    }

    public final void setContent(String param) {
        this.content = param;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
