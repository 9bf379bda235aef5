package http;

import java.lang.reflect.Type;

/** Turns a call into what a service method returns; responseType names the response type. */
public interface ResponseAdapter {
    Type responseType();

    /**
     * Returns Object, so nothing here ties the result to responseType.
     */
    Object adapt(HttpCall call);
}
