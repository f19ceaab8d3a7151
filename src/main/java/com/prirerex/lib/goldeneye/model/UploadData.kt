package com.prirerex.lib.goldeneye.model

import java.io.Serializable

/** The answer to a feedback file upload: where the uploaded file can be fetched. */
data class UploadData(
    var url: String? = null
) : Serializable
