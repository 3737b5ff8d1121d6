package com.cyravan.maiwo.event

/**
 * The brand chosen in the car-source brand filter; the other filters read it as their brand.
 */
class CarSourceBrandEvent(var brand: String?)
