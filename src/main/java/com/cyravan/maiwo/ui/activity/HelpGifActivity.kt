/*
 * Shows one animated help resource, scaled to the full height of its container. Its raw resource
 * id arrives as an int extra under GIF_URL, and that id both picks the title and is handed to
 * ImageLoader. Sizing is posted to flParent because the container height is known only after
 * layout; read any earlier, it would be 0.
 */
package com.cyravan.maiwo.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyravan.maiwo.R
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.ui.base.BaseActivity

class HelpGifActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, which lands in the else branch for the title.
        val gifResId = intent.getIntExtra(GIF_URL, 0)

        if (gifResId == R.raw.group_help_create) {
            findViewById<TextView>(R.id.title).text = ""
        } else {
            findViewById<TextView>(R.id.title).text = ""
        }


        findViewById<FrameLayout>(R.id.flParent).post(object : Runnable {
            override fun run() {

                val ivGif = findViewById<ImageView>(R.id.ivGif)
                val layoutParams = ivGif.layoutParams as FrameLayout.LayoutParams
                val flParent = findViewById<FrameLayout>(R.id.flParent)
                val parentHeight = flParent.height

                // Fill the parent height and keep the 750:1344 aspect ratio
                val width = parentHeight / 1344f * 750
                // For example, a parent 1344 px tall gives a width of 750, and one 672 px tall
                // gives 375. The float division keeps fractions until toInt truncates them.
                layoutParams.width = width.toInt()
                layoutParams.height = parentHeight

                ImageLoader.loadResource(this@HelpGifActivity, findViewById<ImageView>(R.id.ivGif), gifResId)

            }
        })

        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

    }

    override fun getLayoutId() = R.layout.activity_group_help_gif

    companion object {
        const val GIF_URL = "gif_url"

    }
}
