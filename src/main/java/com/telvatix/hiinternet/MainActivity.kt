/*
 * Hosts the main screen. On a fresh start it places a new MainFragments in main_frame; after
 * recreation, the fragment manager restores the existing fragment instead.
 */
package com.telvatix.hiinternet

import android.os.Bundle

import com.telvatix.hiinternet.dialog.BaseDialogActivity
import com.telvatix.hiinternet.fragment.MainFragments

class MainActivity : BaseDialogActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_frame, MainFragments.newInstance(), null)
                .commit()
        }
    }
}
