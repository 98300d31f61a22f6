/*
 * Click listener for the session-expired dialog: it clears the stored token through
 * PreFerenceRepo, then dismisses the dialog if it is present.
 */
package com.telvatix.hiinternet.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.telvatix.hiinternet.data.repo.PreFerenceRepo

internal class LogoutOnClickListener(private val dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(view: View) {
        PreFerenceRepo.setToken(null)
        dialog?.dismiss()
    }
}
