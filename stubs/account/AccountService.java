// Stand-in for the account server that MainViewModel.getUserById asks whether a user id is
// registered. No server is reached: no user is known, unless a test registers one with
// registerForTest.
package account;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AccountService {
    private static final Set<String> users = new CopyOnWriteArraySet<>();

    private AccountService() {
    }

    /** Whether the account server knows a user with this id. */
    public static boolean hasUser(String userId) {
        return userId != null && users.contains(userId);
    }

    /** For tests only: makes hasUser answer true for userId. */
    public static void registerForTest(String userId) {
        users.add(userId);
    }

    /** For tests only: forgets every registered user. */
    public static void clearForTest() {
        users.clear();
    }
}
