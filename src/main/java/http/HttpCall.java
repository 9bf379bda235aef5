package http;

/** One HTTP request of the app's client, as handed to a ResponseAdapter. */
public interface HttpCall {
}
