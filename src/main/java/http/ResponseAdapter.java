package http;

import java.lang.reflect.Type;

/** Turns a call into what a service method returns; getDeclaredConstructor names the response type. */
public interface ResponseAdapter {
    Type getDeclaredConstructor();

    Object adapt(HttpCall call);
}
