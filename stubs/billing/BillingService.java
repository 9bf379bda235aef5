// Stand-in for the billing (in-app purchase) service. No payment service is reached: every
// user is unpaid and a purchase never completes.
package billing;

public final class BillingService {
    private BillingService() {
    }

    /** Whether the user has paid for the membership: without the billing service, never. */
    public static boolean isPaid() {
        return false;
    }

    /** Starts a purchase; without a billing service it cannot complete and returns false. */
    public static boolean purchase() {
        return false;
    }
}
