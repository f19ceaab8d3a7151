/*
 * Merges MMKV store files from several directories into one data directory, then renames that
 * directory to the main directory and writes a marker file there. A marker that already exists
 * makes later runs return at once. Each store is a file paired with a companion file that has an
 * added suffix. Files without a companion are skipped. When a file with the same name is already
 * in the data directory, the schema for that name decides the result. With a non-empty schema,
 * values are merged key by key through copyValue. Without one, the larger of the two files is
 * kept.
 */
package app.storage

import StringDecoder.StringDecoder as StringDecoder2
import android.content.Context
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException
import app.core4.Logger

/**
 * Instances only hold the context and provide schemas; the merge logic lives in the companion and
 * takes its schemas as an argument.
 */
abstract class KvStoreMigrator(val context: Context) {

    /**
     * name is matched against a store's file name; types maps each key to the class that copyValue
     * uses to read and write its value.
     */
    data class StoreSchema(
        val name: String,
        val types: Map<String, Class<*>>,
    )

    /** The stores to merge, each with its keys' value types (what [mergeStores] takes as schemas). */
    abstract fun buildSchemas(): List<StoreSchema>

    companion object {
        /**
         * A file with this name in the main directory records that the merge has finished.
         */
        private val migrationMarkerName = StringDecoder2.decode("maevpgraekrt_t.maiadd_")

        fun log(msg: String) {
            Logger.log(StringDecoder2.decode("DiarteRapa"), msg)
        }

        @Throws(IOException::class)
        fun mergeStores(
            mainDir: File,
            dataDir: File,
            allDirs: List<File>,
            schemas: List<StoreSchema>?,
        ) {
            // A run that has already finished is never repeated.
            if (hasMergeMarker(mainDir)) {
                log(StringDecoder2.decode("da aerdapetir"))
                return
            }
            // Nothing to merge: no separate data dir and no other existing store dir
            if (dataDir != mainDir && !dataDir.exists()) {
                val otherDirs = allDirs.filter { it != mainDir }
                if (otherDirs.firstOrNull { it.exists() } == null) {
                    log(StringDecoder2.decode("mamn aota mvkrdl"))
                    // The marker is written even when nothing moved, so the directory scan below
                    // is skipped next time.
                    val marker = File(mainDir, migrationMarkerName)
                    if (!marker.exists()) {
                        marker.mkdirs()
                        marker.createNewFile()
                    }
                    return
                }
            }

            log(StringDecoder2.decode("sp:re trnra ii=aDtratiDaam") + dataDir.absolutePath)
            // mainDir comes first, then allDirs; dataDir itself is skipped below because it is the
            // target.
            val allStores = arrayListOf(mainDir)
            allStores.addAll(allDirs)

            // Shared across all stores so every temporary name in dataDir is distinct.
            var renameCounter = 0
            for (store in allStores) {
                if (store == dataDir) continue
                if (!store.exists()) continue

                log(StringDecoder2.decode("pder:r c sois") + store.absolutePath)
                val storeFiles = store.listFiles()

                if (storeFiles != null) {
                    for (kvFile in storeFiles) {
                        // Companion files are handled together with their main file, never on
                        // their own.
                        if (kvFile.name.endsWith(StringDecoder2.decode(".ccr"))) continue
                        val kvCrcFile = File(kvFile.absolutePath + StringDecoder2.decode(".ccr"))
                        // A store file without its companion is not moved, and it is deleted with
                        // its directory at the end.
                        if (!kvCrcFile.exists()) continue

                        log(StringDecoder2.decode("cdetl  aeuif:rtar n") + kvFile.absolutePath)

                        val dstKvFile = File(dataDir, kvFile.name)
                        val dstCrcFile = File(dstKvFile.absolutePath + StringDecoder2.decode(".ccr"))

                        if (dstKvFile.exists()) {
                            val schema = schemas?.firstOrNull { it.name == kvFile.name }
                            if (schema != null && schema.types.isNotEmpty()) {
                                // Ties favour the destination: source 4096 bytes and destination
                                // 4096 bytes gives true, so keys present in both keep the
                                // destination's values.
                                val dstIsNewer = dstKvFile.length() >= kvFile.length()

                                // Both stores are moved to temporary names so they can be opened side by side
                                val tempSuffix = renameCounter++
                                val tempDirMain = File(dataDir, "${kvFile.name}$tempSuffix")
                                val tempCrcMain = File(tempDirMain.absolutePath + StringDecoder2.decode(".ccr"))

                                // With a counter of 0, the source becomes name0 and the
                                // destination name1, leaving the counter at 2 for the next merged
                                // file.
                                val tempDirData = File(dataDir, "${dstKvFile.name}${renameCounter++}")
                                val tempCrcData = File(tempDirData.absolutePath + StringDecoder2.decode(".ccr"))

                                try {
                                    kvFile.renameTo(tempDirMain)
                                    dstKvFile.renameTo(tempDirData)
                                    kvCrcFile.renameTo(tempCrcMain)
                                    dstCrcFile.renameTo(tempCrcData)

                                    // mainMmkv opens the destination's temporary copy and dataMmkv
                                    // opens the source's; both are looked up by their temporary
                                    // names under dataDir.
                                    val mainMmkv = MMKV.mmkvWithID(tempDirData.name, MMKV.SINGLE_PROCESS_MODE, StringDecoder2.decode(""), tempDirData.parent)
                                    val dataMmkv = MMKV.mmkvWithID(tempDirMain.name, MMKV.SINGLE_PROCESS_MODE, StringDecoder2.decode(""), tempDirMain.parent)

                                    log(StringDecoder2.decode("mainKV:") + mainMmkv.allKeys()
                                        ?.joinToString(StringDecoder2.decode(",")) + " ${tempDirData.absolutePath}(${tempDirData.exists()})")
                                    log(StringDecoder2.decode("dataKV:") + dataMmkv.allKeys()
                                        ?.joinToString(StringDecoder2.decode(",")) + " ${tempDirMain.absolutePath}(${tempDirMain.exists()})")

                                    // Only keys listed in the schema are examined; any other key
                                    // in the source copy is dropped when that copy is deleted.
                                    schema.types.forEach { (key, type) ->
                                        val mainHas = mainMmkv.contains(key)
                                        val dataHas = dataMmkv.contains(key)

                                        if (mainHas && dataHas) {
                                            // A key held by both stores is overwritten from the
                                            // source only when the destination file is smaller
                                            // than the source file.
                                            if (dstIsNewer) {
                                                log(StringDecoder2.decode("ke(y") + key + StringDecoder2.decode(" nueamsi "))
                                            } else {
                                                log(StringDecoder2.decode("okiamla  ovreyt:n v ") + key)
                                                copyValue(dataMmkv, mainMmkv, key, type)
                                            }
                                        } else if (dataHas) {
                                            log(StringDecoder2.decode("aodmk:at  n div ") + key)
                                            copyValue(dataMmkv, mainMmkv, key, type)
                                        } else {
                                            log(StringDecoder2.decode("ms a:s nixite") + key)
                                        }
                                    }

                                    // Both instances are closed before their files are renamed or
                                    // deleted.
                                    mainMmkv.close()
                                    dataMmkv.close()

                                    log(StringDecoder2.decode("moeotv  ") + dstKvFile)
                                    // The destination copy, now holding the merged values, goes
                                    // back to its original name; the source copy is deleted.
                                    tempDirData.renameTo(dstKvFile)
                                    tempCrcData.renameTo(dstCrcFile)

                                    tempDirMain.delete()
                                    tempCrcMain.delete()
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    tempDirMain.renameTo(kvFile)
                                    tempCrcMain.renameTo(kvCrcFile)
                                    tempDirData.renameTo(dstKvFile)
                                    tempCrcData.renameTo(dstCrcFile)
                                    throw e
                                }
                            } else {
                                // Without a usable schema, whichever file is larger wins, and a
                                // tie goes to the source. A smaller source is left in place and
                                // deleted with its directory.
                                if (kvFile.length() >= dstKvFile.length()) {
                                    dstKvFile.delete()
                                    dstCrcFile.delete()
                                    kvFile.renameTo(dstKvFile)
                                    kvCrcFile.renameTo(dstCrcFile)
                                    log(StringDecoder2.decode("u:a eadst ") + kvFile.absolutePath)
                                } else {
                                    log(StringDecoder2.decode("clkhed=ccxeuE") + "true")
                                }
                            }
                        } else {
                            // A stray companion file at the destination is removed first, so the
                            // moved pair stays matched.
                            dstCrcFile.delete()
                            dataDir.mkdirs()
                            kvFile.renameTo(dstKvFile)
                            kvCrcFile.renameTo(dstCrcFile)
                            log(StringDecoder2.decode("caadt yp: o") + kvFile.absolutePath)
                        }
                    }
                }
                // The whole source directory is removed, including the files skipped or not chosen
                // above.
                store.deleteRecursively()
            }

            // The merged directory takes the main directory's place, and the marker is written
            // inside it.
            dataDir.renameTo(mainDir)
            log(StringDecoder2.decode("daeecps  acusaritsr"))
            val marker = File(mainDir, migrationMarkerName)
            if (!marker.exists()) {
                marker.mkdirs()
                marker.createNewFile()
            }
        }

        fun hasMergeMarker(mainDir: File): Boolean {
            val marker = File(mainDir, migrationMarkerName)
            val exists = marker.exists()
            log(StringDecoder2.decode("ceroiN Rkhap:cdeeeN") + exists)
            return exists
        }

        /**
         * Reads the value with the getter that matches type and writes it with the matching
         * setter. A class not listed here copies nothing.
         */
        fun copyValue(fromMmkv: MMKV, toMmkv: MMKV, key: String, type: Class<*>) {
            try {
                when (type) {
                    Float::class.java -> {
                        log(StringDecoder2.decode("ulyf=aakt eo dp:te") + key + StringDecoder2.decode(" odlal=V") + fromMmkv.getFloat(key, -1f) + StringDecoder2.decode(" trlaa=V") + fromMmkv.getFloat(key, 0f))
                        toMmkv.putFloat(key, fromMmkv.getFloat(key, 0f))
                    }
                    Boolean::class.java -> {
                        log(StringDecoder2.decode("uo=od  ayepe:ltkb") + key + StringDecoder2.decode(" odlal=V") + fromMmkv.getBoolean(key, false) + StringDecoder2.decode(" trlaa=V") + fromMmkv.getBoolean(key, false))
                        toMmkv.putBoolean(key, fromMmkv.getBoolean(key, false))
                    }
                    ByteArray::class.java -> {
                        log(StringDecoder2.decode("uyyb=eaks et dp:te") + key + StringDecoder2.decode(" odlal=V") + fromMmkv.decodeBytes(key, null) + StringDecoder2.decode(" trlaa=V") + fromMmkv.decodeBytes(key, null))
                        toMmkv.encode(key, fromMmkv.decodeBytes(key, null))
                    }
                    Set::class.java -> {
                        log(StringDecoder2.decode("ute ks=etp :yaSrdte") + key + StringDecoder2.decode(" odlal=V") + fromMmkv.getStringSet(key, null) + StringDecoder2.decode(" trlaa=V") + fromMmkv.getStringSet(key, null))
                        toMmkv.putStringSet(key, fromMmkv.getStringSet(key, emptySet()))
                    }
                    Int::class.java -> {
                        log(StringDecoder2.decode("unp:ty i teadke=") + key + StringDecoder2.decode(" odlal=V") + fromMmkv.getInt(key, -1) + StringDecoder2.decode(" trlaa=V") + fromMmkv.getInt(key, -1))
                        toMmkv.putInt(key, fromMmkv.getInt(key, 0))
                    }
                    String::class.java -> {
                        log(StringDecoder2.decode("ute ks=ntp :yairdge") + key + StringDecoder2.decode(" odlal=V") + fromMmkv.getString(key, null) + StringDecoder2.decode(" trlaa=V") + fromMmkv.getString(key, null))
                        toMmkv.putString(key, fromMmkv.getString(key, StringDecoder2.decode("")))
                    }
                    // Long values are copied without a log line.
                    Long::class.java -> toMmkv.putLong(key, fromMmkv.getLong(key, 0L))
                }
            } catch (t: Throwable) {
                log(StringDecoder2.decode("s yrD:ratercnoa ") + t.message)
            }
        }
    }
}
