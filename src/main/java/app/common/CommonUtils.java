package app.common;

import android.util.Log;

import app.flow.FlowContinuation;
import app.flow.FlowEmitter;
import debug.LogHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Logs message at debug level under tag. */
    public static void log(String message, String tag) {
        LogHelper.log(new LogHelper(tag != null ? tag : "CommonUtils"), message, 0, Log.DEBUG);
    }

    /**
     * emitAll hands every element of channel to emitter in turn. With consume set the channel is
     * cancelled once the loop ends, whether it ran out or failed. FlowContinuation keeps the loop's
     * place while hasNext or emit is suspended.
     */
    public static Object emitAll(FlowEmitter emitter, ReceiveChannel channel, boolean consume, Continuation continuation) {
        FlowContinuation state;
        // A resumed call arrives with the sign bit set in label. Clearing it tells a resume of
        // this state apart from a fresh call.
        if (continuation instanceof FlowContinuation && (((FlowContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (FlowContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new FlowContinuation(continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (state.label == 0) {
            // On a first call, a failed result or a cancelled job throws before the channel is
            // touched.
            ResultKt.throwOnFailure(state.result);
            JobKt.ensureActive(state.getContext());
        } else {
            // On resume the arguments are ignored and the saved ones are used instead.
            emitter = state.emitter;
            channel = state.channel;
            consume = state.consume;
        }
        ChannelIterator iterator = state.iterator;
        Object result = state.result;
        try {
            if (state.label == 0) {
                iterator = channel.iterator();
            } else {
                // A resumed step that failed rethrows here and reaches the catch, so the channel
                // is still cancelled.
                ResultKt.throwOnFailure(result);
            }
            while (true) {
                // Label 1 resumes with hasNext's answer in result; any other state asks for it.
                if (state.label != 1) {
                    state.emitter = emitter;
                    state.channel = channel;
                    state.iterator = iterator;
                    state.consume = consume;
                    state.label = 1;
                    result = iterator.hasNext(state);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                if (!((Boolean) result)) {
                    break;
                }
                // Label 2 makes the next resume ask hasNext again instead of reading result as a
                // Boolean.
                state.label = 2;
                if (emitter.emit(iterator.next(), state) == suspended) {
                    return suspended;
                }
            }
        } catch (Throwable e) {
            if (consume) {
                // The failure becomes the channel's cancellation cause and is then rethrown
                // unchanged.
                ChannelsKt.cancelConsumed(channel, e);
            }
            throw e;
        }
        if (consume) {
            ChannelsKt.cancelConsumed(channel, null);
        }
        return Unit.INSTANCE;
    }
}
