/*
 * Request data carrying an app's current version, with defaults for stage, platform and
 * application name.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionControlDto(
  val versionStage: String = "beta",
  val platformType: String = "Android",
  val applicationName: String = "ExampleShop",
  val currentVersion: String,
)
