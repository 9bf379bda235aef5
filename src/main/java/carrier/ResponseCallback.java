package carrier;

/** Receives a carrier id service's reply: its JSON text, or onError when the request failed. */
public interface ResponseCallback {
    /**
     * json is the raw reply text; parsing it is left to the receiver.
     */
    void onResponse(String json);

    /**
     * No detail of the failure is passed on.
     */
    void onError();
}
