/*
 * Main-screen fragment that writes one debug log line under the tag "main fragments" each time its
 * base class calls onDialogDestroyed.
 */
package com.telvatix.hiinternet.fragment

import android.util.Log

import com.telvatix.hiinternet.dialog.BaseDialogFragment

class MainFragments : BaseDialogFragment() {
    override fun onDialogDestroyed() {
        Log.d("main fragments", "dialog destroyed")
    }

    companion object {
        fun newInstance(): MainFragments = MainFragments()
    }
}
