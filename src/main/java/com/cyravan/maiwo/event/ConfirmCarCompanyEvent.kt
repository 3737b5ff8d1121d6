package com.cyravan.maiwo.event

import com.cyravan.maiwo.bean.WarehouseItem

/**
 * The company warehouse and the models (with their selected VINs) confirmed for a company
 * application.
 */
class ConfirmCarCompanyEvent(var warehouse: WarehouseItem, var modelList: List<SelectCarTypeEvent>)
