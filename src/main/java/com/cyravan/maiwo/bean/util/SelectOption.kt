/*
 * Keeps the list passed in as selects by reference, so selections added or removed by the caller
 * appear in selectOptions at once.
 */
package com.cyravan.maiwo.bean.util

/**
 * 一组筛选项：标题、可选的文字和已选中的文字。selects 由调用方传入，选择时直接改这个列表
 */
class SelectOption(val title: String, data: ArrayList<String>, selects: ArrayList<String>) {

    val list: ArrayList<String> = data

    val selectOptions: ArrayList<String> = selects
}
