/*
 * Binds the phone registration screen's views to the activity's fields and wires its return
 * button, then clears them again on unbind. Both createUnbinder and bind cast the target and pass
 * it to bindActivity, which builds a PhoneRegisterUnbinder. That unbinder's constructor does every
 * lookup, and its unbind method reverses them.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class PhoneRegisterActivity$$ViewBinder<T extends PhoneRegisterActivity> extends BaseActivity$$ViewBinder {
  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  public Unbinder bindActivity(Finder finder, T target, Object source) {
    return new PhoneRegisterUnbinder<T>(target, finder, source);
  }

  protected static class PhoneRegisterUnbinder<T extends PhoneRegisterActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    private View returnView;

    protected PhoneRegisterUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup is required. The finder fetches the view by id and type, and the quoted text
      // names the field in the error it raises when the view is absent or of the wrong type.
      target.btnNext = finder.findRequiredViewAsType(source, R.id.next_btn, "field 'btnNext'", Button.class);
      target.tvChoiceArea = finder.findRequiredViewAsType(source, R.id.chose_area_tv, "field 'tvChoiceArea'", TextView.class);
      target.etPhoneNum = finder.findRequiredViewAsType(source, R.id.phonenumber_edt, "field 'etPhoneNum'", EditText.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.pwd_edt, "field 'etPassword'", EditText.class);
      target.agreementTv = finder.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
      // The return button is kept in returnView, not on the target, so that unbind can detach its
      // listener later. The click handler is given both this unbinder and the target.
      View view = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      returnView = view;
      view.setOnClickListener(new PhoneRegisterCloseListener(this, target));
    }

    @Override
    public void unbind() {
      // The target is copied to a local before super.unbind, so the field clearing below does not
      // read this.target after the base class has run.
      T target = this.target;

      super.unbind();

      target.btnNext = null;
      target.tvChoiceArea = null;
      target.etPhoneNum = null;
      target.etPassword = null;
      target.agreementTv = null;

      // Detaching the listener breaks the link from the button to the handler, which holds the
      // target.
      returnView.setOnClickListener(null);
      returnView = null;
    }
  }
}
