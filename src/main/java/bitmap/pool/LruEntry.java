/*
 * Node of a circular doubly linked list; a new entry points to itself until it is linked in.
 */
package bitmap.pool;

import java.util.ArrayList;

public final class LruEntry {
    public final Object value;
    public LruEntry prev = this;
    public LruEntry next = this;
    public ArrayList items;

    public LruEntry(Object value) {
        this.value = value;
    }
}
