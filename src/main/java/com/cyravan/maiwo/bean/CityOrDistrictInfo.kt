package com.cyravan.maiwo.bean

/**
 * 一个市或区县；province 是它所属的省（或市）名。相同的四项视为同一个
 */
data class CityOrDistrictInfo(
    var catalogid: Int,
    var catalogname: String,
    var lname: String,
    var province: String
)
