package app.common.runnable

import android.content.Intent
import android.net.Uri
import app.di.InsiderCallbackSwitchMap
import com.useinsider.insider.InsiderCallback
import com.useinsider.insider.InsiderCallbackType
import com.velvevex.telvonia.App
import com.velvevex.telvonia.MainActivity
import org.json.JSONObject

/**
 * DelegatingCallback's Insider callback (doAction: a push the user opened, or a custom action),
 * moved here on its own: the rest of DelegatingCallback.kt stays out of the build (README). App
 * registers it with Insider; doAction reads no kind, so this one takes only its App.
 */
class DelegatingCallback(val target: Any) : InsiderCallback {

    override fun doAction(jsonObject: JSONObject?, insiderCallbackType: InsiderCallbackType?) {
        val app = target as App
        // A null callback type maps to -1, which matches neither branch, so nothing happens.
        val mapped = if (insiderCallbackType == null) {
            -1
        } else {
            InsiderCallbackSwitchMap.`$SwitchMap$com$useinsider$insider$InsiderCallbackType`[insiderCallbackType.ordinal]
        }
        var deepLink = ""
        // Value 1 routes the deep link. Value 2 only forwards a non-empty deep link, and only while
        // MainActivity.isRunning. Any other value does nothing.
        if (mapped != 1) {
            if (mapped == 2) {
                val link = jsonObject?.optJSONObject("data")?.optString("deeplink", "")
                if (link != null && link.length != 0 && MainActivity.isRunning) {
                    app.sharedValues.deepLink.postValue(Uri.parse(link))
                }
            }
        } else {
            val payload = jsonObject?.optJSONObject("data")
            // Kept out: the campaign's marking (app.unreadInsiderNotificationUseCase, and the badge manager's
            // storePreferences, storeKeyMapper and markAsUnread) is of a form App and StoreNotificationBadgeManager
            // have in none:
            // val campaignId = payload?.optString("camp_id")
            // // A missing or empty camp_id skips the unread marking, but the deep link is still
            // // handled.
            // if (campaignId != null && campaignId.length != 0) {
            //     val useCase = app.unreadInsiderNotificationUseCase
            //     val storeType: StoreType = useCase.storePreferences.getStoreType()
            //     useCase.markAsUnread(campaignId, useCase.storeKeyMapper.map(storeType))
            // }
            val link = payload?.optString("deeplink", "")?.trim()
            if (link != null) {
                deepLink = link
            }
            // Only links whose scheme is "ozd", in any case, are passed on. Blank links, links
            // with no scheme, and anything Uri.parse throws on yield false.
            val isAppScheme = if (deepLink.isBlank()) {
                false
            } else {
                runCatching { Uri.parse(deepLink).scheme.equals("ozd", ignoreCase = true) }.getOrDefault(false)
            }
            val appLink: String? = if (isAppScheme) deepLink else null
            // While MainActivity runs, the link goes to the shared deepLink and no activity
            // starts. Otherwise an activity is started even when no link qualified.
            if (MainActivity.isRunning) {
                if (appLink != null) {
                    app.sharedValues.deepLink.postValue(Uri.parse(appLink))
                }
            } else if (MainActivity.isPaused) {
                val intent = Intent(app.applicationContext, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (appLink != null) {
                    intent.putExtra("deeplink", appLink)
                }
                // In this branch ISPAUSE is true as read above; in the next branch it is false.
                // The two branches differ only in flags.
                intent.putExtra("ISPAUSE", MainActivity.isPaused)
                app.startActivity(intent)
            } else {
                val intent = Intent(app.applicationContext, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                if (appLink != null) {
                    intent.putExtra("deeplink", appLink)
                }
                intent.putExtra("ISPAUSE", MainActivity.isPaused)
                app.startActivity(intent)
            }
        }
    }
}
