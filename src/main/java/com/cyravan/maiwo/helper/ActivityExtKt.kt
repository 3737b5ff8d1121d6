/*
 * Extension helpers let an Activity or Fragment show or hide the soft keyboard, resolve colours
 * and drawables through ContextCompat, and set up a shared title bar by finding views with the ids
 * title, back, contact_us_image and tv_right. The title-bar helpers quietly do nothing when the
 * current layout lacks that view. The closing block repeats several of them as plain functions
 * that take the activity as an argument.
 */
package com.cyravan.maiwo.helper

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.R as ViewIds

/**
 * Focus is requested first so that the keyboard opens for this field; SHOW_IMPLICIT asks for it
 * without forcing it.
 */
fun Activity.showInput(et: EditText) {
    et.requestFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideInput() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // peekDecorView returns null while the window has no decor view yet, so in that case nothing
    // is hidden.
    val v = window.peekDecorView()
    v?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
}

fun Activity.getColorNew(colorResId: Int): Int {
    return ContextCompat.getColor(this, colorResId)
}

fun Fragment.getColorNew(colorResId: Int): Int {
    // activity!! throws NullPointerException when the fragment is not attached, so call this only
    // while it is attached.
    return ContextCompat.getColor(activity!!, colorResId)
}

fun Activity.setToolBarTitle(title: String) {
    val tv = findViewById<TextView>(R.id.title)
    tv?.text=title
}

fun Activity.setRightImage(resId: Int, callBack: View.OnClickListener) {
    val v = findViewById<ImageView>(ViewIds.id.contact_us_image)
    v?.let {
        it.visibility=View.VISIBLE
        it.setImageResource(resId)
        it.setOnClickListener ( callBack  )
    }
}

fun Activity.getDrawableNew(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this,resId)
}

/**
 * Unlike setBack, this also makes the back icon visible, for layouts that start with it hidden.
 */
fun Activity.setLeftBack()  {
    val v = findViewById<ImageView>(ViewIds.id.back)
    v?.let {
        it.visibility=View.VISIBLE
        it.setOnClickListener {
            finish()
        }
    }
}

fun Activity.setBack()  = findViewById<ImageView>(ViewIds.id.back)?.setOnClickListener {
    finish()
}

fun Activity.setRightText(text: String, callBack: View.OnClickListener) {
    val v = findViewById<TextView>(ViewIds.id.tv_right)
    v?.let {
        it.visibility=View.VISIBLE
        it.text=text
        it.setOnClickListener ( callBack  )
    }
}

// The same helpers in the form many screens call them, with the activity as first argument:
// setToolBarTitle(this, "title").

@JvmName("setToolBarTitleOf")
fun setToolBarTitle(activity: Activity, title: String) = activity.setToolBarTitle(title)

/**
 * JvmName is needed because the extension setLeftBack already compiles to a static
 * setLeftBack(Activity), and the JVM signatures would clash.
 */
@JvmName("setLeftBackOf")
fun setLeftBack(activity: Activity) = activity.setLeftBack()

@JvmName("setBackOf")
fun setBack(activity: Activity) = activity.setBack()

@JvmName("setRightTextOf")
fun setRightText(activity: Activity, text: String, callBack: View.OnClickListener) = activity.setRightText(text, callBack)

/**
 * This takes any Context, not just an Activity, and calls ContextCompat directly instead of
 * delegating to an extension.
 */
@JvmName("getColorNewOf")
fun getColorNew(context: Context, colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
