/*
 * A serializable result bean holding four Boolean flags and a blacklistType string, all null until
 * set. @Keep preserves it under shrinking.
 */
package com.velvivel.ctl.common.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class BlackInfo implements Serializable {
    /**
     * Boolean wrappers give three states: null means the value was never set.
     */
    private Boolean isBlacklist = null;
    private Boolean isMatch = null;
    private String blacklistType = null;
    private Boolean isComponent = null;
    private Boolean isWallPaper = null;

    /**
     * Returns the wrapper, so unboxing a null result into a primitive boolean throws.
     */
    public final Boolean isBlacklist() {
        return isBlacklist;
    }

    public final Boolean isMatch() {
        return isMatch;
    }

    public final String getBlacklistType() {
        return blacklistType;
    }

    public final Boolean isComponent() {
        return isComponent;
    }

    public final Boolean isWallPaper() {
        return isWallPaper;
    }

    public final void setBlacklist(Boolean blacklist) {
        isBlacklist = blacklist;
    }

    public final void setMatch(Boolean match) {
        isMatch = match;
    }

    public final void setBlacklistType(String blacklistType) {
        this.blacklistType = blacklistType;
    }

    public final void setComponent(Boolean component) {
        isComponent = component;
    }

    public final void setWallPaper(Boolean wallPaper) {
        isWallPaper = wallPaper;
    }

    @Override
    public String toString() {
        // Prints all five fields; an unset field prints as "null".
        return "BlackInfo(isBlacklist=" + isBlacklist + ", isMatch=" + isMatch +
                ", blacklistType=" + blacklistType + ", isComponent=" + isComponent +
                ", isWallPaper=" + isWallPaper + ')';
    }
}
