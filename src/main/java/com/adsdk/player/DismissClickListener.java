/*
 * Click handler for the integration alert's positive button: pressing it dismisses the dialog,
 * whatever button index arrives in which.
 */
package com.adsdk.player;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
	final IntegrationCheckTask task;
	
	DismissClickListener(IntegrationCheckTask task)
	{
		this.task=task;
	}
	
	
	
	@Override
    public final void onClick(DialogInterface dialog, int which)
    {
   	   dialog.dismiss();
    }
}
