package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Source that pushes its values into the given emitter.
 */
public interface Flow {
    Object collect(FlowEmitter emitter, Continuation continuation);
}
