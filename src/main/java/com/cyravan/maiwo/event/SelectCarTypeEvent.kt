/*
 * Event carrying a chosen car brand, series and model, each as an ID and a name, with its VIN
 * list, selection and display flags and a price kept as text.
 */
package com.cyravan.maiwo.event

import com.cyravan.maiwo.bean.ModelVin
import java.io.Serializable

/**
 * Serializable, so the whole event can be put into an Intent or Bundle.
 */
class SelectCarTypeEvent(var brandId: String,
                         var brandName: String,
                         var serialId: String,
                         var serialName: String,
                         var modelId: String,
                         var modelName: String,
                         var vinList: List<ModelVin>,
                         var select: Boolean,
                         var show: Boolean,
                         var price: String
) : Serializable
