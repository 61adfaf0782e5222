/*
 * IAvatarUploadModel on top of BaseModel with no members of its own, which Dagger builds through
 * the @Inject constructor.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.IAvatarUploadModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class AvatarUploadModel extends BaseModel implements IAvatarUploadModel {

    @Inject
    public AvatarUploadModel() {
    }
}
