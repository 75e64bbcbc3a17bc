/*
 * Joins a relative path onto a base file unless the path's leading part counts as a root. The root
 * length comes from where separators and a colon occur in the path, and only a length of zero or
 * less triggers the join.
 */
package app.io.walk

import app.io.base.FileBase
import java.io.File

abstract class FileWalkBase : FileBase() {
    companion object {
        /**
         * Resolves [relative] against [file] unless [relative] already has a root.
         */
        @JvmStatic
        fun resolve(file: File, relative: String): File {
            var relativeFile = File(relative)
            val path = relativeFile.path
            val separatorChar = File.separatorChar
            val firstSeparator = kotlin.text.c_2.r(path, separatorChar, 0, false, 4)
            val rootLength: Int
            // A result of 0 takes the separator-first branches: a single leading separator gives
            // rootLength 1, while a doubled one searches for two more separators, and when both
            // are found the length ends just after the third.
            if (firstSeparator == 0) {
                if (path.length > 1 && path[1] == separatorChar) {
                    val secondSeparator = kotlin.text.c_2.r(path, separatorChar, 2, false, 4)
                    rootLength = if (secondSeparator >= 0) {
                        val thirdSeparator = kotlin.text.c_2.r(path, separatorChar, secondSeparator + 1, false, 4)
                        if (thirdSeparator >= 0) thirdSeparator + 1 else path.length
                    } else {
                        1
                    }
                } else {
                    rootLength = 1
                }
            } else {
                rootLength = if (firstSeparator > 0 && path[firstSeparator - 1] == ':') {
                    firstSeparator + 1
                } else if (firstSeparator == -1 && kotlin.text.c_2.k(path, ':')) {
                    path.length
                } else {
                    0
                }
            }
            // Paths with a positive rootLength are returned as they are, and file is not used.
            if (rootLength <= 0) {
                val base = file.toString()
                relativeFile = if (base.isNotEmpty() && !kotlin.text.c_2.k(base, separatorChar)) {
                    File(base + separatorChar + relativeFile)
                } else {
                    File(base + relativeFile)
                }
            }
            return relativeFile
        }
    }
}
