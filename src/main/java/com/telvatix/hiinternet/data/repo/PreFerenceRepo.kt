package com.telvatix.hiinternet.data.repo

import android.content.Context
import android.content.SharedPreferences

// Keeps the session and push tokens in the app's SharedPreferences. A null value removes the key.
object PreFerenceRepo {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("hiinternet", Context.MODE_PRIVATE)
    }

    fun setToken(token: String?) {
        preferences.edit().putString("token", token).apply()
    }

    fun setFirebaseToken(token: String?) {
        preferences.edit().putString("firebase_token", token).apply()
    }
}
