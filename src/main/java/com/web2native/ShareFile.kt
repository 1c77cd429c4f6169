/*
 * share starts a coroutine in the activity's lifecycleScope, so the work ends if the activity is
 * destroyed. The coroutine writes the bytes off the main thread through saveFileToCache, turns the
 * file into a content URI and opens a chooser titled with the file name.
 */
package com.web2native

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.bridge.SaveFileToCacheCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** A file that the page hands over is saved into the cache directory and offered to other apps. */
object ShareFile {
    /**
     * The SaveFileToCacheCoroutine block is cast to a suspend CoroutineScope lambda so withContext
     * can run it on the IO dispatcher; its File or null is returned.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveFileToCache(context: Context, fileName: String, bytes: ByteArray): File? =
        withContext(Dispatchers.IO, SaveFileToCacheCoroutine(context, fileName, bytes, null) as suspend CoroutineScope.() -> File?)

    @JvmStatic
    fun share(activity: ComponentActivity, fileName: String, bytes: ByteArray) {
        activity.lifecycleScope.launch {
            // A null file ends the coroutine without opening any chooser.
            val file = saveFileToCache(activity, fileName, bytes) ?: return@launch
            // getUriForFile needs a FileProvider whose authority is the package name plus
            // ".files".
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".files", file)
            val send = Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(send, fileName))
        }
    }
}
