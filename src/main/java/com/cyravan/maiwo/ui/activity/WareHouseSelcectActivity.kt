/*
 * Lets the user pick one warehouse from a fixed list and returns the choice to the caller. The
 * current choice comes in through the "wareHouse" extra and is handed to SelectOptionAdapter as
 * the selected value. Tapping a row returns that row's name with RESULT_OK, while back closes the
 * screen without setting a result.
 */
package com.cyravan.maiwo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.cyravan.maiwo.R
import com.cyravan.maiwo.adapter.SelectOptionAdapter
import com.cyravan.maiwo.bean.util.SelectOption
import com.cyravan.maiwo.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_ware_house_selcect.*

class WareHouseSelcectActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_ware_house_selcect
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        iv_back.setOnClickListener { finish() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        var wareHouse = intent.getStringExtra("wareHouse")
        // A missing or empty extra falls back to "全部", the first entry.
        if (wareHouse.isNullOrEmpty())wareHouse = "全部"
        val list = ArrayList<String>()
        list.add("全部")
        list.add("上海临港仓1")
        list.add("上海临港仓2")
        list.add("上海临港仓3")
        list.add("上海临港仓4")
        list.add("上海临港仓5")
        val selectOption = SelectOption("仓库选择", list,arrayListOf(wareHouse))
        val selectOptionAdapter = SelectOptionAdapter(this, selectOption)
        recyclerView.adapter = selectOptionAdapter
        selectOptionAdapter.setOnItemClickListener(object : SelectOptionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent()
                // Returns the name, not the index, under the same "wareHouse" key this screen
                // reads when it opens.
                intent.putExtra("wareHouse",list[position])
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        })
    }

}
