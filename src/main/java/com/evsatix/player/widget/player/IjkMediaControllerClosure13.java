/*
 * Click handler that keeps the head visible for 3000 ms. Only for play type 10113, it reads the
 * hosting activity's search video bean and tests its download URL list.
 */
package com.evsatix.player.widget.player;

import android.view.View;

import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

class IjkMediaControllerClosure13
  implements View.OnClickListener
{
	final IjkMediaController controller;
	
	IjkMediaControllerClosure13(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onClick(View v)
  {

    controller.showHead(3000);
    // The cast assumes the controller's context is a PlayerMainActivity; any other context throws
    // ClassCastException here.
    if (((PlayerMainActivity) controller.getContext()).playBean.getType() == 10113)
    {
      SearchVideoBean bean = ((PlayerMainActivity) controller.getContext()).playBean
        .getSearchVideoBean();

      if (bean.getDownloadUrl() != null && bean.getDownloadUrl().size() <= 0) {}
      
    }
  }
}
