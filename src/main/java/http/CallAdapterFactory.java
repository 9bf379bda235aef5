package http;

/** Makes the ResponseAdapters of the app's HTTP client (DeviceIdProvider kind 9 is the default one). */
public interface CallAdapterFactory {
}
