/*
 * Dismisses the integration-check alert whenever it is cancelled, for example by the back key,
 * since IntegrationCheckTask makes it cancelable.
 */
package com.adsdk.player;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener
{
	final IntegrationCheckTask task;
	
	DismissCancelListener(IntegrationCheckTask task)
	{
		this.task=task;
	}
	
	
	
	@Override
    public final void onCancel(DialogInterface dialog)
    {
   	   dialog.dismiss();
    }
}
