/*
 * Builds and shows AlertDialogs from custom layouts for error, success and session-expired
 * messages, plus a helper that sends the Firebase token to a service. Each dialog method inflates
 * its layout, shows it with builder.show(), and only then fills the title and message views and
 * wires the button. Each button's listener decides what happens after dismissal: staying put,
 * swapping the fragment in main_frame, restarting MainActivity, or clearing the stored token.
 */
package com.telvatix.hiinternet.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnSuccessListener

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.telvatix.hiinternet.MainActivity
import com.telvatix.hiinternet.R
import com.telvatix.hiinternet.RegisterFirebaseTokenIntentServie
import com.telvatix.hiinternet.fragment.MainFragments
import com.telvatix.hiinternet.util.ui.HtiButton
import com.telvatix.hiinternet.util.ui.HtiTextView

abstract class BaseDialogActivity : AppCompatActivity() {
    /**
     * The button dismisses the dialog and then replaces whatever fragment is in R.id.main_frame
     * with a new MainFragments, so the activity's layout must contain that container.
     */
    open fun showErrorDialogAndNavigate(title: String, message: String?): AlertDialog {
        val view = LayoutInflater.from(this).inflate(R.layout.login_error_dialog, null)
        val builder = Builder(this)
        builder.setView(view)

        // show() both creates and displays the dialog; the click listener below captures this
        // instance, so it has to exist before the listener is set.
        val dialog = builder.show()
        val dialogButton = view.findViewById<HtiButton>(R.id.dialog_button)

        dialogButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.main_frame, MainFragments.newInstance(), null)
                // commit() only schedules the replacement and throws IllegalStateException if the
                // activity's state has already been saved.
                transaction.commit()
            }
        })

        val dialogTitle = view.findViewById<HtiTextView>(R.id.dialog_title)
        dialogTitle.text = title
        // set message for the dialog
        val dialogMessageTextView = view.findViewById<HtiTextView>(R.id.dialog_message)

        dialogMessageTextView.text = message
        return dialog
    }

    /**
     * Same layout as the navigating variant, but the button only dismisses; builder.show() never
     * returns null here, so the !! inside DismissOnClickListener holds.
     */
    open fun showErrorDialog(title: String, message: String?): AlertDialog {
        val view = LayoutInflater.from(this).inflate(R.layout.login_error_dialog, null)
        val builder = Builder(this)
        builder.setView(view)
        val dialog = builder.show()
        val button_ok = view.findViewById<HtiButton>(R.id.dialog_button)
        button_ok.setOnClickListener(DismissOnClickListener(dialog))

        val dialogTitle = view.findViewById<HtiTextView>(R.id.dialog_title)
        dialogTitle.text = title

        val dialogMessageTextView = view.findViewById<HtiTextView>(R.id.dialog_message)
        dialogMessageTextView.text = message
        return dialog
    }

    /**
     * Declared as Any, but it always returns the AlertDialog, so callers must cast back.
     */
    fun showSuccessDialog(title: String, message: String): Any {
        val view = LayoutInflater.from(this).inflate(R.layout.success_dialog, null)
        val builder = Builder(this)
        builder.setView(view)

        val dialog = builder.show()
        // A transparent window background lets only the success layout's own drawing show around
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogButton = view.findViewById<HtiButton>(R.id.dialog_button)

        dialogButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                // Starting MainActivity and then calling finish() drops this activity from the
                // back stack, so Back does not return to it.
                val intent = Intent(this@BaseDialogActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        val dialogTitle = view.findViewById<HtiTextView>(R.id.dialog_title)
        dialogTitle.text = title

        // set message for the dialog
        val dialogMessageTextView = view.findViewById<HtiTextView>(R.id.dialog_message)

        dialogMessageTextView.text = message
        return dialog
    }

    /**
     * Parameters come in the order message, title, the reverse of the other dialog methods, so
     * check call sites when changing them.
     */
    fun showSessionExpiredDialog(message: String, title: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.session_expire_dialog, null)
        val builder = Builder(this)
        builder.setView(view)
        // With setCancelable(false), neither Back nor a touch outside closes the dialog; the
        // button is the only way out.
        builder.setCancelable(false)
        val dialog: AlertDialog? = builder.show()
        val dialogTitle = view.findViewById<HtiTextView>(R.id.dialog_title)
        dialogTitle.text = title
        val dialogMessageTextView = view.findViewById<HtiTextView>(R.id.dialog_message)
        dialogMessageTextView.text = message
        val dialogButton = view.findViewById<HtiButton>(R.id.dialog_button)
        // The button clears the stored token before it dismisses; no navigation happens here.
        dialogButton.setOnClickListener(LogoutOnClickListener(dialog))
    }

    open fun sendFirebaseToken() {
        // The instance ID arrives asynchronously, and only a success listener is attached, so a
        // failed lookup starts no service.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
            override fun onSuccess(instanceIdResult: InstanceIdResult) {
                val intent = Intent(this@BaseDialogActivity, RegisterFirebaseTokenIntentServie::class.java)
                // The service must read the token back under the same "token" extra key.
                intent.putExtra("token", instanceIdResult.token)
                Log.d("firebase token is is ", "token received")

                startService(intent)
            }
        })
    }
}
