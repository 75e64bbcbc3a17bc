/*
 * Abstract base whose subclasses each carry a MarketSelectType fixed when they are constructed.
 */
package com.velvevex.repository.model.entities.home

import com.velvevex.repository.model.enums.MarketSelectType

abstract class MarketSelectItem(val type: MarketSelectType)
