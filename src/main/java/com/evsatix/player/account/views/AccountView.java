/*
 * Declares the callbacks an account screen receives: typed messages, a parameterless getVideo
 * hook, and login or logout completion.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface AccountView extends BaseView{


     void showMessage(String msg);
     void showError(String msg);
     void showWarning(String msg);
     void showInfo(String msg);
     void getVideo();
     void onLoginSuccess();
     void onLogout();
}
