/*
 * AppCompat button subclass with only the two-argument constructor that layout inflation uses.
 */
package com.telvatix.hiinternet.util.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class HtiButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
