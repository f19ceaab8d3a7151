/*
 * Installs a skin for the app at startup and switches string resources between the app's own
 * resources and those loaded from a skin archive. init records the application and font settings
 * and registers an activity lifecycle callback. It points StringResources at the app resources,
 * copies the first matching skin asset into a cache directory keyed by the app version code, and
 * hands that path to loadSkin. loadSkin builds a Resources object over the archive, stores it in
 * StringResources and notifies observers of this singleton Observable. loadSkin throws unless init
 * has set mApp, and registerViewWrapperCallback finds nothing until init has created the lifecycle
 * callback.
 */
package com.prirerex.lib.strings.obfuscator.skin.manager

import StringDecoder.StringDecoder

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log

import app.skin.lifecycle.SkinActivityLifecycle
import app.skin.resources.StringResources
import app.views.FontViewFactory

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Observable
import StringDecoder.StringDecoder.decode

object SkinManager: Observable() {

    /**
     * Set by init; loadSkin throws while it is still null.
     */
    var mApp: Application? = null
    private val TAG = decode("SgnaarnieMk")

    var defaultFontPath: String = decode("")
    var fontAttrId = 0

    var skinActLifeCallback: SkinActivityLifecycle? = null


    fun init(app: Application,
             assetsSkinPath: String,
             skinCacheRootDir: File,
             defaultPath: String = decode(""),
             fontAttrId: Int = 0) {

        mApp = app
        defaultFontPath = defaultPath
        // The parameter shadows the property, so the qualifier is needed to store it.
        this.fontAttrId = fontAttrId
        // 注册Activity生命周期监听器
        skinActLifeCallback = SkinActivityLifecycle().apply {
            app.registerActivityLifecycleCallbacks(this)
        }
        // access the resource holder early
        StringResources.useAppResources
        StringResources.appResources = app.resources

        val pm = app.packageManager
        // get current version code
        var versionCode = 0
        try {
            // If the lookup fails, the code stays 0, so cached file names then carry 0 in place of
            // the version.
            versionCode = pm.getPackageInfo(app.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(decode(""), decode(""),  e )
        }

        // copy the first skin file from assets into the cache dir
        var skinFile: File? = null
        val assetManager = app.assets
        var templeFtInput: FileOutputStream? = null
        var inptStream: InputStream? = null
        try {
            // Only the first asset whose name passes the suffix check is used, because the loop
            // breaks after it. A null listing throws here and lands in the catch below, which
            // leaves skinFile null.
            for (skinFileName in assetManager.list(assetsSkinPath)!!) {
                if (skinFileName.endsWith(decode(".rse"))) {
                    // The name embeds the version code, so after an update to a new code the old
                    // cache is missed and the asset is copied again; for example, code 12 yields a
                    // name containing _12_ before the asset name.
                    val newSkinFile = File(skinCacheRootDir, decode("/rptte_mateg_") + versionCode + decode("_") + skinFileName)
                    // 检查此版本是否已经缓存到本地
                    if (newSkinFile.exists()) {
                        skinFile = newSkinFile
                        break
                    }
                    // The copy goes to a separately named temporary file first, so an interrupted
                    // copy never leaves a file under the final name that the exists check above
                    // would accept as complete.
                    val tempSkinFile = File(skinCacheRootDir, decode("/ept_m") + versionCode + decode("_") + skinFileName)
                    if (!tempSkinFile.parentFile.exists()) {
                        tempSkinFile.parentFile.mkdirs()
                    }
                    templeFtInput = FileOutputStream(tempSkinFile)
                    // An empty asset directory means the asset sits at the asset root, so no
                    // separator is prefixed.
                    inptStream = if (TextUtils.isEmpty(assetsSkinPath))
                        StringDecoder.openAsset(assetManager, skinFileName)
                    else
                        StringDecoder.openAsset(assetManager, assetsSkinPath + decode("/") + skinFileName)
                    // The asset is copied in 5 KB chunks, and read returns -1 at the end of the
                    // stream.
                    val ra = ByteArray(5 * 1024)
                    var len: Int
                    while (true) {
                        len = inptStream.read(ra)
                        if (len == -1) break
                        templeFtInput.write(ra, 0, len)
                    }
                    // 拷贝完成后把临时皮肤文件重命名，作标记
                    val isSucc = tempSkinFile.renameTo(newSkinFile)
                    Log.i(decode("AssrResessuotce"), decode("Z i lipef") + newSkinFile.name + decode(" s teuen: rmtaas ") + isSucc)
                    inptStream.close()
                    templeFtInput.close()
                    // The path is used even when the rename reported failure; that outcome is only
                    // logged above.
                    skinFile = newSkinFile
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closes the streams again for paths that threw before the explicit closes; the
            // null-safe calls skip any stream that was never opened.
            try {
                inptStream?.close()
                templeFtInput?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Without a copied or cached file, loadSkin is not called and observers are not notified.
        if (skinFile != null) {
            val skinPath = skinFile.absolutePath
            if (!TextUtils.isEmpty(skinPath)) {
                loadSkin(skinPath)
            }
        }
    }

    /**
     *
     * @param skinPath if TextUtils.isEmpty(skinPath) to restore
     */
    fun loadSkin(skinPath: String) {
        // Fails fast with an exception when init has not run.
        val app = mApp ?: throw Exception(decode("paMiC aSep)sintt .eeaark(snnctei onixrgpflltal"))
        // An empty path reverts to the app resources by clearing the fallback.
        if (TextUtils.isEmpty(skinPath)) {
            StringResources.fallbackResources = null
            decode("")
            StringResources.useAppResources = true

        } else {
            try {
                val superRes = app.resources
                // A fresh AssetManager gets the archive through a method looked up by name with
                // reflection. The Resources built over it reuse the app's display metrics and
                // configuration, so values resolve for the current device.
                val assetManager = AssetManager::class.java.newInstance()
                val method = assetManager.javaClass
                        .getMethod(decode("aPsAdsthteda"), String::class.java)
                method.invoke(assetManager, skinPath)
                val resources = Resources(assetManager,
                        superRes.displayMetrics,
                        superRes.configuration)
                val packageInfo = app.packageManager.getPackageArchiveInfo(skinPath,
                        PackageManager.GET_ACTIVITIES)
                val skinPackageName: String? = packageInfo?.packageName
                if (TextUtils.isEmpty(skinPackageName)) {
                    Log.i(TAG, decode("l ---->pauy sikaf  e----nNlue ec pao---im.uiapKaS---seAens hd---c saiPhr--antakti--ae nek-- rbio-\n" +
                            "l gi-k l\n" +
                            " -rlt-gel-evs-he-rnka- -    i-r oAesra") + skinPath)
                }
                StringResources.fallbackResources = resources
                // With no package name, the app resources stay in use even though the skin
                // resources are stored as the fallback. For example, a null packageInfo gives a
                // null name, so useAppResources becomes true.
                StringResources.useAppResources = TextUtils.isEmpty(skinPackageName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Observable.notifyObservers does nothing unless the changed flag is set, so setChanged
        // must come first. Observers then run on every call, whether the path was empty, loaded or
        // failed.
        setChanged()
        notifyObservers(null)
    }

    /**
     * Sets tc as the host of the factory tracked for act; false if there is none.
     */
    fun registerViewWrapperCallback(act: Activity, tc: FontViewFactory.Host): Boolean {
        // Returns false both when init has not created the lifecycle callback and when that
        // callback holds no entry for act.
        return skinActLifeCallback?.run {
            val ob = observers[act]
            if (ob == null)
                false
            else {
                ob.host = tc
                true
            }
        }?: false
    }


}
