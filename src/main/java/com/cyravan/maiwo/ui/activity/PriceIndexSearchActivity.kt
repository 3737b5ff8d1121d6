/*
 * Runs a search screen where the user either types a keyword or taps one of up to ten hot words
 * fetched from the server, and hands the keyword to a DirectPriceIndexFragment that shows the
 * results. Two FrameLayouts share the screen: searchLayout holds the hot-word panel and
 * fragmentContainer holds the results, and bringToFront decides which one is drawn on top.
 * startSearch raises the results, while searchRestore raises the hot words again and refetches
 * them. mCurrentType records whether a query came from the edit box or from a hot word, so
 * startSearch knows whether to copy the word into the field. onCreate must run initFragment before
 * any search can happen, because priceIndexFragment is lateinit.
 */
package com.cyravan.maiwo.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.cyravan.maiwo.R
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.R.id as ViewIds
import com.cyravan.maiwo.ui.base.BaseActivity
import com.cyravan.maiwo.ui.fragment.DirectPriceIndexFragment
import com.cyravan.maiwo.ui.view.DeleteEditText
import com.cyravan.maiwo.ui.view.FlowLayout
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DisplayUtils
import com.cyravan.maiwo.util.JsonUtils
import com.google.gson.reflect.TypeToken

class PriceIndexSearchActivity : BaseActivity() {

    /**
     * Marks a query taken from the edit box; for this value startSearch leaves the field's text
     * alone.
     */
    private val KEY_SEARCH_EDIT = 0
    /**
     * Set when a hot word is tapped; any value other than KEY_SEARCH_EDIT makes startSearch copy
     * the word into the edit box.
     */
    private val KEY_SEARCH_HOT = 3
    /**
     * Reset to KEY_SEARCH_EDIT by initView, by searchRestore and on touch-down in the edit box, so
     * only the hot-word click leaves it at KEY_SEARCH_HOT.
     */
    private var mCurrentType = KEY_SEARCH_EDIT

    /**
     * Assigned only in initFragment; calling startSearch or searchRestore before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var priceIndexFragment: DirectPriceIndexFragment
    /**
     * Points to a different FlowLayout after every initHotWord call, because each call inflates a
     * fresh panel.
     */
    private lateinit var mSearchHotWord: FlowLayout

    // Type token used to parse the hot word list from the response data
    private class HotWordTypeToken : TypeToken<List<String>>()

    /**
     * Builds a new panel with one clickable TextView per word, then replaces whatever searchLayout
     * held and raises it above the results. For example, 14 words yield 10 chips, and an empty
     * list still replaces the old panel with an empty one.
     */
    private fun initHotWord(data: List<String>) {
        val searchHot = layoutInflater.inflate(R.layout.index_price_hot_layout, null)
        mSearchHotWord = searchHot.findViewById(R.id.search_hot_word)
        mSearchHotWord.removeAllViews()
        // show at most 10 hot words
        val count = if (data.size > 10) 10 else data.size
        for (i in 0 until count) {
            val hotWord = data[i]
            val textView = TextView(this)
            textView.text = hotWord
            textView.setTextColor(Color.parseColor(""))
            textView.textSize = 15f
            textView.setBackgroundResource(R.drawable.search_history_bg)
            // The padding is converted from dp, 10 horizontal and 5 vertical, so chips keep the
            // same physical size on every screen density.
            textView.setPadding(
                DisplayUtils.dpToPx(this, 10f), DisplayUtils.dpToPx(
                    this, 5f
                ), DisplayUtils.dpToPx(this, 10f), DisplayUtils.dpToPx(
                    this, 5f
                )
            )
            textView.gravity = Gravity.CENTER
            // Each listener captures its own hotWord, so a tap searches exactly the word shown on
            // that chip.
            textView.setOnClickListener {
                mCurrentType = KEY_SEARCH_HOT
                startSearch(hotWord)
            }
            // A 5dp margin on every side puts 10dp between neighbouring chips, where two margins
            // meet.
            val param = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = DisplayUtils.dpToPx(this, 5f)
            param.setMargins(margin, margin, margin, margin)
            mSearchHotWord.addView(textView, param)
        }
        /**
         * Clearing first keeps only the newest panel in searchLayout, since hot words are fetched
         * again on every clear of the edit box.
         */
        findViewById<FrameLayout>(ViewIds.searchLayout).removeAllViews()
        findViewById<FrameLayout>(ViewIds.searchLayout).addView(searchHot)
        findViewById<FrameLayout>(ViewIds.searchLayout).bringToFront()
    }

    /**
     * Fetches the hot words asynchronously. Only a response code of "0000" rebuilds the panel; on
     * other codes or errors any earlier panel stays, and errors are only printed.
     */
    private fun getHotWord() {
        ApiRequests.getPriceIndexHotWords(object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
                e.printStackTrace()
            }

            override fun onNext(data: Any, requestId: Int, fromCache: Boolean) {
                val networkBean = AppUtils.parseNetworkBean(data)
                if ("0000" == networkBean.code) {
                    val hotWords =
                        JsonUtils.fromJson<List<String>>(networkBean.data, HotWordTypeToken().type)
                    initHotWord(hotWords)
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }
        })
    }


    /**
     * The search button and the keyboard's search action both read the current edit-box text at
     * the moment of the event.
     */
    private fun initEvent() {
        findViewById<TextView>(ViewIds.tvSearch).setOnClickListener {
            startSearch(findViewById<DeleteEditText>(ViewIds.etSearch).text.toString())
        }
        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener {
            finish()
        }
        findViewById<DeleteEditText>(ViewIds.etSearch)
            .setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(findViewById<DeleteEditText>(ViewIds.etSearch).text.toString())
                    // Returning true consumes the search action; any other action returns false,
                    // so default handling still runs.
                    return@setOnEditorActionListener true
                }
                false
            }
        // Returns false so the edit box still handles the touch normally; the listener only
        // records that the next search comes from typing.
        findViewById<DeleteEditText>(ViewIds.etSearch).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mCurrentType = KEY_SEARCH_EDIT
            }
            false
        }
    }


    /**
     * Reuses a fragment the FragmentManager already restored into fragmentContainer, for example
     * after the activity is recreated; without this check a second fragment would be added on top
     * of it.
     */
    private fun initFragment() {
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DirectPriceIndexFragment) {
            priceIndexFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DirectPriceIndexFragment
            return
        }
        priceIndexFragment = DirectPriceIndexFragment.newInstance("")
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(R.id.fragmentContainer, priceIndexFragment)
        transaction.commit()
    }

    /**
     * Called when the edit box is cleared. It shows the keyboard, drops the fragment's previous
     * results, raises the hot-word panel and refetches the words.
     */
    private fun searchRestore() {
        KeyboardUtils.showSoftInput(this)
        priceIndexFragment.clearLastData()
        findViewById<FrameLayout>(ViewIds.searchLayout).bringToFront()
        getHotWord()
        mCurrentType = KEY_SEARCH_EDIT
    }


    private fun initView() {
        findViewById<DeleteEditText>(ViewIds.etSearch).setCleanCallBack(object :
            DeleteEditText.CleanCallback {
            override fun onClean() {
                searchRestore()
            }
        })
        mCurrentType = KEY_SEARCH_EDIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initFragment()
        getHotWord()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_price_index
    }

    /**
     * Input that is blank after trimming shows a message and stops. For example, "  " is rejected,
     * while " abc " passes and is sent untrimmed.
     */
    fun startSearch(str: String) {
        if (TextUtils.isEmpty(str.trim())) {
            showMsg("关键字不能为空！")
            return
        }
        // Only for hot-word searches the field is filled and the cursor moved to the end, so the
        // box shows what is being searched.
        if (mCurrentType != KEY_SEARCH_EDIT) {
            findViewById<DeleteEditText>(ViewIds.etSearch).setText(str)
            findViewById<DeleteEditText>(ViewIds.etSearch).setSelection(str.length)
        }
        KeyboardUtils.hideSoftInput(this)
        priceIndexFragment.startSearch(str)
        // Raises the results above the hot-word panel.
        findViewById<FrameLayout>(ViewIds.fragmentContainer).bringToFront()
    }
}
