/*
 * Event carrying a chosen warehouse together with its car application details.
 */
package com.cyravan.maiwo.event

import com.cyravan.maiwo.bean.WarehouseItem

class ConfirmCarPersonEvent(var warehouse: WarehouseItem, var model: ApplyCarInfo)
