package zed.accountlib.com.account.repository;

/** Provides new instances of this class. */
public class AccountRepositoryFactory {

    public static AccountRepositoryFactory create() {
        return new AccountRepositoryFactory();
    }

}
