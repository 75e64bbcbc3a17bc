package hosttest

import android.content.res.ColorStateList
import android.content.res.Resources
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.xmlpull.v1.XmlPullParser

/**
 * The host's part for colour state lists: the build's R classes come from the API 29 framework,
 * which has no android:lStar, so androidx.core's own inflater fails on the index of that
 * attribute (NoSuchFieldError ColorStateListItem_android_lStar). Under this shadow the lists are
 * inflated by the platform of the SDK the tests run on, which knows lStar.
 * Use with @Config(instrumentedPackages = ["androidx.core.content.res"], shadows = [this]).
 */
@Implements(className = "androidx.core.content.res.ColorStateListInflaterCompat", isInAndroidSdk = false)
class ShadowColorStateListInflaterCompat {
    companion object {
        @JvmStatic
        @Implementation
        fun createFromXml(r: Resources, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList =
            ColorStateList.createFromXml(r, parser, theme)
    }
}
