/*
 * First stage of LoginRepository.login. On the io thread it passes the bean and Context to
 * LoginInfoCollector.fillLoginInfo and emits the filled bean, which LoginRequestSubscriber then
 * sends to the server.
 */
package zed.accountlib.com.account.repository;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.util.LoginInfoCollector;

/** Observable OnSubscribe for local login data preparation. */
class LocalLoginOnSubscribe implements Observable.OnSubscribe<UserLoginBean> {

    final LoginRepository repository;
    final Context context;
    final UserLoginBean bean;

    LocalLoginOnSubscribe(LoginRepository repository, Context context, UserLoginBean bean) {
        this.repository = repository;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void call(Subscriber<? super UserLoginBean> subscriber) {
        loginLocally(subscriber);
    }

    public void loginLocally(Subscriber<? super UserLoginBean> subscriber) {
        UserLoginBean data = LoginInfoCollector.fillLoginInfo(context, bean);
        if (data != null) {
            subscriber.onNext(data);
        } else {
            // A null result is reported through onError with no Throwable. LoginRequestSubscriber
            // turns that into its fixed "Login failed" message.
            subscriber.onError(null);
        }
        subscriber.onCompleted();
    }
}
