package com.cyravan.maiwo.event

import java.io.Serializable

/**
 * One car of a verify or pick-up application: the model and the VIN chosen for it. It is sent to
 * the server in the application's carInfoList.
 */
class ApplyCarInfo(var modelId: String, var modelName: String, var vin: String) : Serializable
