/*
 * Slot with a volatile state field that STATE_UPDATER can read and compare-and-set atomically,
 * with no separate AtomicReference object per slot.
 */
package app.flow;

import app.flow.internal.SlotBase;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateSlot
extends SlotBase {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER;
    private volatile Object _state;

    static {
        Class<StateSlot> clazz = StateSlot.class;
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(clazz, Object.class, "_state");
    }
}
