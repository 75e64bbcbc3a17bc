/*
 * Starts a timer as an o_2, and the getClass() call makes a null factory argument throw
 * NullPointerException at once.
 */
package com.velvevex.repository.domain;

import im.o_2;

public final class CountDownFlowFactory {

    public static o_2 startTimer(CountDownFlowFactory countDownFlowFactory) {
        countDownFlowFactory.getClass();
        // ticks once per 1000 ms
        return new o_2(new CountDownUseCase$startTimer$1(1000L, null));
    }
}
