/*
 * Dismiss handler that onPostExecute sets on the integration alert only on API 17 and above; it
 * calls dismiss on the dialog.
 */
package com.adsdk.player;

import android.content.DialogInterface;

final class DismissDismissListener implements DialogInterface.OnDismissListener
{
	final IntegrationCheckTask task;
	
	DismissDismissListener(IntegrationCheckTask task)
	{
		this.task=task;
	}
	

	
	@Override
	public final void onDismiss(DialogInterface dialog)
	{
	   dialog.dismiss();
	}
}
