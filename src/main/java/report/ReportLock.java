package report;

/** The monitor that guards the analytics report timer, so only one timer runs at a time. */
public final class ReportLock {
}
