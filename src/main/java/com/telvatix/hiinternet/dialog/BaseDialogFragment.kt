package com.telvatix.hiinternet.dialog

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder
import androidx.fragment.app.Fragment

import com.telvatix.hiinternet.R
import com.telvatix.hiinternet.util.ui.HtiButton
import com.telvatix.hiinternet.util.ui.HtiTextView

abstract class BaseDialogFragment : Fragment() {

    /**
     * If getActivity() returns null, no builder is made, dialog stays null and the final cast
     * throws. Call this only while getActivity() is non-null.
     */
    open fun showErrorDialog(title: String, message: String?): AlertDialog {
        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.login_error_dialog, null)
        var builder: Builder? = null
        val activity = getActivity()
        if (activity != null) {
            builder = Builder(activity)
            builder.setView(view)
        }

        val dialog = builder?.show()
        val dialogButton = view.findViewById<HtiButton>(R.id.dialog_button)

        dialogButton.setOnClickListener(FragmentErrorDismissListener(dialog))


        val dialogTitle = view.findViewById<HtiTextView>(R.id.dialog_title)
        dialogTitle.text = title
        // set message for the dialog
        val dialogMessageTextView = view.findViewById<HtiTextView>(R.id.dialog_message)

        dialogMessageTextView.text = message
        return dialog as AlertDialog
    }

    /**
     * Same layout and null rule as showErrorDialog. The button only dismisses, with no navigation.
     * Declared as Any, but it returns the dialog cast to AlertDialog.
     */
    fun showSuccessDialog(title: String, message: String): Any {
        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.login_error_dialog, null)
        var builder: Builder? = null
        val activity = getActivity()
        if (activity != null) {
            builder = Builder(activity)
            builder.setView(view)
        }
        val dialog = builder?.show()
        val dialogButton = view.findViewById<HtiButton>(R.id.dialog_button)

        dialogButton.setOnClickListener(FragmentDismissListener(dialog))

        val dialogTitle = view.findViewById<HtiTextView>(R.id.dialog_title)
        dialogTitle.text = title

        // set message for the dialog
        val dialogMessageTextView = view.findViewById<HtiTextView>(R.id.dialog_message)

        dialogMessageTextView.text = message
        return dialog as AlertDialog
    }

    /**
     * onDialogDestroyed runs after super.onDestroy(), so subclasses see the base work already done.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDialogDestroyed()
    }

    /**
     * Every subclass must supply this hook, and it runs on each onDestroy() call.
     */
    abstract fun onDialogDestroyed()
}
