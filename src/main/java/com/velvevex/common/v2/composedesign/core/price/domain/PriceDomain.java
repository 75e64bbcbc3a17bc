/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package com.velvevex.common.v2.composedesign.core.price.domain;

public final class PriceDomain {
}
