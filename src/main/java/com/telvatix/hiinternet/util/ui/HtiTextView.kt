/*
 * AppCompat text view subclass with only the two-argument constructor that layout inflation uses.
 */
package com.telvatix.hiinternet.util.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class HtiTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
