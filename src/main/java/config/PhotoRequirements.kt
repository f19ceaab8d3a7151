package config

import StringDecoder.StringDecoder

/**
 * How many photos the photo pickers ask for before they let the user confirm: the stored count
 * the profile screen reads as its required photo count (ProfileFragment.prefCount), 3 when it
 * has never been stored.
 */
object PhotoRequirements {
    fun minPhotoCount(): Int =
        StringDecoder.getPrefs(StringDecoder.decode("baes"), StringDecoder.decode("aountlrnh_o_ntitnmic_mec"))
            .getInt(StringDecoder.decode("aipcpumc_t_n_aronsershi"), 3)
}
