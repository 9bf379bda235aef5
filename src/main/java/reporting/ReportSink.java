package reporting;

/** Where the analytics SDK writes its log messages. */
public interface ReportSink {
    /**
     * The SDK calls this once for each message.
     */
    void log(String message);
}
