/*
 * Base activity whose subclasses supply a StackNavigator and a MainActivity. Each is built lazily
 * on first access and then reused for the activity's life.
 */
package com.velvevex.common.base

import androidx.appcompat.app.AppCompatActivity
import com.velvevex.telvonia.MainActivity
import navigation.StackNavigator

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Starts false, and nothing in this class changes it.
     */
    var isFirstResume = false

    val multipleStackNavigator: StackNavigator by lazy { createMultipleStackNavigator() }
    private val globalActionListener: MainActivity by lazy { getMainActivity() }

    /**
     * @return StackNavigator
     */
    abstract fun createMultipleStackNavigator(): StackNavigator
    /**
     * @return MainActivity
     */
    abstract fun getMainActivity(): MainActivity

}
