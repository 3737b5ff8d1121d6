package com.cyravan.maiwo.ui.activity

//车源ID
const val carSourceIdKey = "carSourceId"
