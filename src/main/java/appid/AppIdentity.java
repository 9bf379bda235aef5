package appid;

/**
 * The app's unique id and where it came from ("android_id" or "random_id"), as stored in
 * "sp_name_app_unique_id" and reported with every analytics event.
 */
public final class AppIdentity {
    public final String source;
    public final String value;

    /**
     * Neither argument is checked, so a null value gives a null getId.
     */
    public AppIdentity(String source, String value) {
        this.source = source;
        this.value = value;
    }

    /** The id itself; the same string as value. */
    public String getId() {
        return value;
    }
}
