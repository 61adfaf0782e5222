/*
 * Handles taps on a web-navigation site. With any network connected, it passes the site's
 * navigation id to the presenter and opens the site URL in WebViewDetailActivity with a fade. With
 * no network, it shows an error toast.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.RecyclerAdapter.ItemClickListener;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.WebNavigationBean;
import com.evsatix.player.resource.contract.SearchVideoContract;
import com.evsatix.player.resource.views.impl.activity.WebViewDetailActivity;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.NetworkUtils;

class WebNaviItemClickListener implements ItemClickListener {
  final WebNaviFragment fragment;

  WebNaviItemClickListener(WebNaviFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(View v, int position) {
    if (NetworkUtils.isAnyNetworkConnected(this.fragment.getContext())) {
      // position indexes the fragment's sites list directly, so that list must line up with the
      // adapter's items.
      WebNavigationBean bean = (WebNavigationBean) this.fragment.sites.get(position);
      ((SearchVideoContract) this.fragment.presenter).loadWebUrl(bean.getSiteNavigateId());
      Intent intent = new Intent(this.fragment.getContext(), WebViewDetailActivity.class);
      String webUrl = bean.getSiteUrl();
      // With an empty URL nothing opens, although the presenter call above has already been made.
      if (StringUtils.isNotEmpty(webUrl)) {
        // JavaScript stays off for goplay.com pages
        intent.putExtra("JavaScriptEnabled", !webUrl.contains("goplay.com"));
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("webName", bean.getTitle());
        // The activity is started from the fragment's context, while the transition is set on its
        // activity.
        this.fragment.getContext().startActivity(intent);
        this.fragment.getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        return;
      }
      return;
    }
    // A duration of 0 is Toast.LENGTH_SHORT; the message text comes from the error-code table.
    Toast.makeText(this.fragment.getContext(), ErrorCodeConfig.getErrorMessage(1111), 0).show();
  }
}
