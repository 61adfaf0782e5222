/*
 * Callbacks for a screen that lists user resource collections. A presenter delivers each page with
 * an isEnd flag, ends the loading state, reports errors as text or as a string and int code pair,
 * and signals a created link.
 */
package com.evsatix.player.resource.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.UserResourceCollectionBean;

import java.util.List;

public interface ResourceCollectionView extends BaseView {
    void showCollections(List<UserResourceCollectionBean> collectionBeanList , boolean isEnd);
    void hideLoading();
    void showError(String message);
    void showErrorCode(String strCode, int intCode);
    void onLinkCreated();
}
