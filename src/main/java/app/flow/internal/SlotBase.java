package app.flow.internal;

/**
 * Base of the per-collector slots a flow hands out; the slot's state is kept by the subclass
 * (StateSlot).
 */
public abstract class SlotBase {
}
