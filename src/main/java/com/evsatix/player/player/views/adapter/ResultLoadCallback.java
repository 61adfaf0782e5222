/*
 * Subscriber for a result request made by the owner adapter. Every callback body is empty:
 * handleResult does nothing with the cast result, and onFailed does nothing with the error.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;

class ResultLoadCallback extends ResultSubscriber
{
    final HotVideoAdapter3 owner;

    ResultLoadCallback(HotVideoAdapter3 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onSuccessed(Object result)
    {
        // A success value that is not a Result throws a ClassCastException here.
        handleResult((Result)result);
    }
    public void handleResult(Result result)
    {
    }

    @Override
    public void onFailed(Throwable e)
    {
    }

    @Override
    public void onFinshed()
    {

    }
}
