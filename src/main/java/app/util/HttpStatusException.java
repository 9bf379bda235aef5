package app.util;

import java.io.IOException;

/**
 * Exception indicating that an HTTP request ended with a failure status code.
 */
public final class HttpStatusException extends IOException {

  /**
   * @param code numeric HTTP status code
   * @param requestURI text placed before the status code in the message
   * @param cause the underlying I/O error
   */
  public HttpStatusException(int code, String requestURI, IOException cause) {
    // The message is the request text followed by the code, e.g. "/a, status code: 404".
    super(requestURI + ", status code: " + code, cause);
  }

  /**
   * @param requestURI the exception message
   */
  public HttpStatusException(String requestURI) {
    // This form has no status code and no cause.
    super(requestURI);
  }
}
