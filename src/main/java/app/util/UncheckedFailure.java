package app.util;

/**
 * An unchecked {@link RuntimeException} with the usual message and cause constructors.
 */
public class UncheckedFailure extends RuntimeException {
  /** Construct an instance of this type */
  public UncheckedFailure() {
    // Creates the exception with neither a message nor a cause.
    super();
  }

  /**
   * Construct an instance of this type with the given message
   *
   * @param message The text the constructed exception will include in its message
   */
  public UncheckedFailure(String message) {
    super(message);
  }

  /**
   * Construct an instance of this type with the given message and cause
   *
   * @param message The text the constructed exception will include in its message
   * @param cause The error the constructed exception will encapsulate as its cause
   */
  public UncheckedFailure(String message, Throwable cause) {
    // Keeps both the message and the original error, so the cause stays reachable through
    // getCause.
    super(message, cause);
  }

  /**
   * Construct an instance of this type with the given cause
   *
   * @param cause The error the constructed exception will encapsulate as its cause
   */
  public UncheckedFailure(Throwable cause) {
    // The message is taken from the cause, so it may be null if the cause is null.
    super(cause);
  }
}
