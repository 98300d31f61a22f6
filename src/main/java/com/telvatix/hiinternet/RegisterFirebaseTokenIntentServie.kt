package com.telvatix.hiinternet

import android.app.IntentService
import android.content.Intent

import com.telvatix.hiinternet.data.repo.PreFerenceRepo

// Registers the push token that sendFirebaseToken hands over under the extra key "token".
class RegisterFirebaseTokenIntentServie : IntentService("RegisterFirebaseTokenIntentServie") {
    override fun onHandleIntent(intent: Intent?) {
        PreFerenceRepo.setFirebaseToken(intent?.getStringExtra("token"))
    }
}
