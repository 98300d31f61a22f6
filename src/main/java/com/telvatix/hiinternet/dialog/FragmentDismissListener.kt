package com.telvatix.hiinternet.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

// for dismiss dialog
internal class FragmentDismissListener(private val dialog: AlertDialog?) : View.OnClickListener {
    /**
     * Tolerates the null dialog passed when getActivity() returned null.
     */
    override fun onClick(view: View) {
        dialog?.dismiss()
    }
}
