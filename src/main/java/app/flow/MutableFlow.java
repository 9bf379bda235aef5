/*
 * Joins a state flow's current value with an emitter that accepts new values.
 */
package app.flow;

public interface MutableFlow extends StateFlow, Flow, FlowEmitter {
}
