// Stand-in for the billing (in-app purchase) service. No payment service is reached: every
// user is unpaid and a purchase never completes. Only a test's own call to setPaidForTest
// marks the user as paid.
package billing;

public final class BillingService {
    private static volatile boolean paid = false;

    private BillingService() {
    }

    /** Whether the user has paid for the membership. */
    public static boolean isPaid() {
        return paid;
    }

    /** Starts a purchase; without a billing service it cannot complete and returns false. */
    public static boolean purchase() {
        return false;
    }

    /** For tests only: answers isPaid with the given value from now on. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
