/*
 * Dismisses the activity's progress dialog if it is showing and then drops the reference, so a
 * later run finds null and does nothing.
 */
package com.evsatix.player.base.view.impl;

class DismissProgressRunnable
    implements Runnable
{
    final BaseActivity activity;


    DismissProgressRunnable(BaseActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void run()
    {
        if (activity.progressDialog != null)
        {
            if (activity.progressDialog.isShowing())
            {
                activity.progressDialog.dismiss();
            }
            activity.progressDialog = null;
        }
    }
}
