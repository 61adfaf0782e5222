package zed.accountlib.com.service.account;

import zed.accountlib.com.account.repository.AccountRepository;

/**
 * 账户信息客户端, 即 AccountRepository (fetchAccountFromNetwork ...)
 */
public class AccountClient extends AccountRepository {
}
