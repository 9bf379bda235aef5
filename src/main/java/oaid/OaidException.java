package oaid;

/** Why an OAID request got no OAID. */
public class OaidException extends Exception {
    public OaidException(String message) {
        // Carries only a message, with no cause.
        super(message);
    }
}
