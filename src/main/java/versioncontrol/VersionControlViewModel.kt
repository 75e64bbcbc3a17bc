package versioncontrol

import androidx.lifecycle.ViewModel
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.model.enums.PlatformType

/**
 * The forced-update dialog's state: the server's version answer, the store platform of this
 * build (as the account screen reads it), and whether the user started the update.
 */
class VersionControlViewModel : ViewModel() {

    lateinit var versionControlEntity: VersionControlEntity

    val platformType: PlatformType = PlatformType.fromString("Huawei") ?: PlatformType.GMS

    var isUpdateStarted: Boolean = false
}
