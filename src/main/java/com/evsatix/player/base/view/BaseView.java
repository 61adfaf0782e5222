/*
 * Declares the screen operations that presenters or helpers can call: showing and hiding progress,
 * loading, confirm and save dialogs, showing toasts, and closing the screen.
 */
package com.evsatix.player.base.view;

import com.evsatix.player.widget.dialog.ConfirmDialog;

public interface BaseView
{
    void hideConfirmDialog();


    void showProgressDialog(String text);


    void hideProgressDialog();


    void showLoadingDialog(String text);


    void showConfirmDialog(String title, String message, ConfirmDialog.ConfirmDialogListner listener);


    void hideLoadingDialog();


    void showSaveDialog(String title, String message, ConfirmDialog.ConfirmDialogListner listener);


    void showToast(String text);


    /**
     * Overload that lets the caller choose the toast duration.
     */
    void showToast(String text, int duration);


    void finish();
}
