// Stand-in for the account server that MainViewModel.getUserById asks whether a user id is
// registered. No server is reached, so no user is known.
package account;

public final class AccountService {
    private AccountService() {
    }

    /** Whether the account server knows a user with this id: without the server, never. */
    public static boolean hasUser(String userId) {
        return false;
    }
}
