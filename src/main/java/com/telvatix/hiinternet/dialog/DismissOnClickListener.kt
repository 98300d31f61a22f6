/*
 * Click listener that dismisses the dialog it was given; !! throws NullPointerException when that
 * dialog is null.
 */
package com.telvatix.hiinternet.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

// for dismiss dialog
internal class DismissOnClickListener(private val dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog!!.dismiss()
    }
}
