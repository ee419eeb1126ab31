package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The rate dialog's part of the remote config: whether it shows, its version and its texts.
 */
data class RateConfigDto(
    @field:SerializedName("enabled") val isEnabled: Boolean = false,
    @field:SerializedName("version") val version: Int = 0,
    @field:SerializedName("title") val title: String = "",
    @field:SerializedName("message") val message: String = "",
    @field:SerializedName("positive_button") val positiveButton: String = "",
    @field:SerializedName("negative_button") val negativeButton: String = "",
)
