/*
 * Opens the preference store when the process starts, before any activity or service can write to
 * it.
 */
package com.telvatix.hiinternet

import android.app.Application

import com.telvatix.hiinternet.data.repo.PreFerenceRepo

class HiInternetApp : Application() {
    override fun onCreate() {
        super.onCreate()
        PreFerenceRepo.init(this)
    }
}
