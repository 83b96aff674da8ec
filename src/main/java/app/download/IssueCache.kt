/*
 * Maps issue ids and page numbers to file paths under an external downloads directory, and manages
 * those files: it saves downloaded bodies, unpacks zip packs, shrinks covers, deletes issues and
 * clears caches. basePath must be set by initBasePath before any path getter runs. existingFiles
 * remembers files already seen on disk, keyed by the MD5 of their path. deleteFile and
 * processDownloadedFile drop single entries, while deleteIssue and clearAllCaches empty the map.
 * assembleSpread uses getPageFilePath and isCachedFile to find two downloaded pages, draws them
 * side by side into one JPEG under the combined directory, and guards each spread with a key in
 * runningAssemblies.
 */
package app.download

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.WindowManager
import app.data.cache.model.IssuePage
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.resources.IntegerValues
import app.util.hash.md5
import app.util.io.FileUtils
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Date
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Responsible of dealing with External storage.
 */
object IssueCache {

    /**
     * Log tag, which evaluates to "TAG-IssueCache".
     */
    private val TAG = "TAG-" + IssueCache::class.java.simpleName

    /**
     * Java callers reach the object through IssueCache.instance or IssueCache.getInstance(), and
     * both give the same singleton.
     */
    @JvmField val instance: IssueCache = this
    @JvmStatic fun getInstance() = this

    private const val PREVIEW_DIR = "preview"
    private const val COVER_JPG = "cover.jpg"
    private const val COVER_SMALL_JPG = "cover_small.jpg"
    private const val THUMBS = "thumbs"
    private const val ASSET = "asset"
    private const val ASSETS_ZIP = "assets_zip.zip"
    private const val COMBINED = "combined"
    /**
     * JPEG quality for assembled spreads; small covers use a fixed 70 instead.
     */
    private const val IMAGE_QUALITY = 100

    /**
     * Existing files, with key = MD5 path.
     */
    internal val existingFiles = ConcurrentHashMap<String, String>()
    /** all running assemblies, keyed by issue id and left page number */
    private val runningAssemblies = TreeSet<String>()

    /**
     * Root of all issue folders; reading it before initBasePath has succeeded throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var basePath: String
        private set

    /**
     * Returns false and leaves basePath unset when the platform gives no external downloads
     * directory, for example when shared storage is unavailable; otherwise it stores that path and
     * returns true.
     */
    fun initBasePath(context: android.content.Context): Boolean {
        if (context.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) == null) {
            return false
        }
        basePath = context.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
        return true
    }

    /**
     * Both covers sit directly in the issue directory: big selects cover.jpg, otherwise
     * cover_small.jpg.
     */
    fun getCoverPath(issueId: String, big: Boolean): String {
        return getIssueDir(issueId) + File.separator +
                if (big) COVER_JPG else COVER_SMALL_JPG
    }

    /**
     * Every other path is built from this, so issue "42" lives at basePath/42 with thumbs, hd and
     * combined subdirectories.
     */
    fun getIssueDir(issueId: String): String = basePath + File.separator + issueId

    fun getHdDir(issueId: String): String = getIssueDir(issueId) + File.separator + "hd"

    /**
     * Page 12 of issue 42 gives basePath/42/hd/12.jpg, while getPageFilePath names hd files after
     * their URL instead.
     */
    fun getHdPagePath(issueId: String, page: Int): String = getHdDir(issueId) + File.separator +
            pageFileName(page)

    fun getAssetsZipPath(issueId: String): String = getHdDir(issueId) + File.separator +
            ASSETS_ZIP

    fun getThumbsDir(issueId: String): String = getIssueDir(issueId) + File.separator +
            THUMBS

    fun getAssetDir(issueId: String): String = getHdDir(issueId) + File.separator +
            ASSET

    fun getCombinedDir(issueId: String): String = getIssueDir(issueId) + File.separator +
            COMBINED

    fun getThumbPagePath(issueId: String, page: Int): String = getThumbsDir(issueId) + File.separator +
            pageFileName(page)

    /**
     * The bare number with no padding, so page 3 becomes "3.jpg".
     */
    fun pageFileName(page: Int): String = "$page.jpg"

    /**
     * Resolves the path through getPageFilePath, so page 1 maps to the small cover, then delegates
     * to deleteFile(String), which also forgets the memo entry.
     */
    fun deleteFile(context: Context, page: IssuePage): Boolean = deleteFile(getPageFilePath(page))

    /**
     * Only logs: it walks the whole app external files directory, which contains basePath.
     */
    fun scanExternalFiles(context: android.content.Context) {
        val folderPath = context.getExternalFilesDir(null).toString()
        logFilesRecursively(folderPath)
    }

    /**
     * Deletes everything on disk first, then empties the memo so isCachedFile goes back to the
     * disk, logs what remains, and clears Glide's memory cache. Glide requires clearMemory on the
     * main thread, so this method must be called from there.
     */
    fun clearAllCaches(context: android.content.Context) {
        val externalFilesDir = File(context.getExternalFilesDir(null).toString())
        FileUtils.deleteRecursive(externalFilesDir)
        existingFiles.clear()
        scanExternalFiles(context)
        com.bumptech.glide.Glide.get(context).clearMemory()
        CacheClearTask(context).execute()
    }

    /**
     * Removes thumbs, hd and combined but keeps the covers in the issue root. The whole memo is
     * emptied, not only this issue's entries, so files of other issues are rechecked on their next
     * query.
     */
    fun deleteIssue(context: android.content.Context, issueId: String) {
        val toDelete = arrayOf(
                getThumbsDir(issueId),
                getHdDir(issueId),
                getCombinedDir(issueId)
        )
        toDelete.forEach {
            val file = File(it)
            if (file.exists()) {
                FileUtils.deleteRecursive(file)
            }
        }
        existingFiles.clear()
    }

    /**
     * Check if the small file for a cover exists.
     */
    fun isCoverSmallCached(issueId: String): Boolean {
        return isCachedFile(getCoverPath(issueId, false))
    }

    /**
     * Check if a file exists, remembering found files by their MD5 path.
     */
    fun isCachedFile(filePath: String): Boolean {
        // ConcurrentHashMap.contains tests values, not keys. It works here because every entry
        // stores its key as its value. A remembered file is never checked again until deleteFile
        // or a clear removes its entry.
        val key = md5(filePath)
        return if (existingFiles.contains(key)) true
        else {
            try {
                val file = File(filePath)
                var exists = file.exists()
                if (exists) {
                    // a file modified at this very millisecond is not counted yet
                    exists = file.lastModified() != System.currentTimeMillis()
                }
                if (exists) {
                    // Only positive results are stored, so a missing file is looked up on disk at
                    // every call.
                    existingFiles[key] = key
                }
                exists
            } catch (e: IOException) {
                false
            }
        }
    }

    /**
     * Synchronous write of a downloaded body to a file.
     */
    fun writeResponseToFile(body: ResponseBody, path: String): String? {
        // Returns the written path, or null when opening, copying or closing throws an
        // IOException.
        return try {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            val file = File(path)
            // mkdirs' result is ignored; if the directory could not be made, FileOutputStream
            // throws FileNotFoundException, which is an IOException and so yields null.
            val parent = file.parentFile
            if (!parent.exists()) {
                parent.mkdirs()
            }
            try {
                // Copies in 4 KB chunks until read returns -1 at end of stream.
                val buffer = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(path)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
                file.path
            } catch (e: IOException) {
                null
            } finally {
                // An IOException from close here escapes the inner try and is turned into null by
                // the outer catch.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            null
        }
    }

    fun getArticlePath(issueId: String, articleId: String): String {
        // Issue "42" and article "a1" give basePath/42/hd/article/a1.html.
        return getHdDir(issueId) + File.separator + "article" + File.separator + "$articleId.html"
    }

    fun getPageFilePath(page: IssuePage): String {
        // A non-thumb page 1 is the cover and returns the small cover path, ignoring its URL.
        // Thumbs go to thumbs/ and other pages to hd/.
        val hd = !page.thumb && page.pageNumber != 1
        val isCover = !page.thumb && page.pageNumber == 1

        val typePath = when {
            isCover -> {
                return getCoverPath(page.issueId, false)
            }
            page.thumb -> THUMBS
            hd -> "hd"
            else -> ""
        }

        val pageUrl = page.pageUrl
        val uri = Uri.parse(pageUrl)
        // Android's File.separator is "/", matching URI path separators. A URL path ending in "/"
        // leaves an empty segment and the name ".jpg".
        val lastSegment = uri.path.substringAfterLast(File.separator, "")
        // final file name
        val fileName =
                if (isCover) "cover.jpg"
                else lastSegment + if (lastSegment.endsWith("jpg")) "" else ".jpg"

        return getIssueDir(page.issueId) + File.separator + typePath + File.separator + fileName
    }

    /**
     * Extract a downloaded zip archive in its own directory and notify about it.
     */
    fun processDownloadedFile(context: Context, issueId: String, path: String?) {
        if (path != null) {
            // "/x/42/hd/assets_zip.zip" splits into the directory "/x/42/hd/" and the name
            // "assets_zip.zip".
            val fileName = path.substringAfterLast(File.separator, "")
            val dir = path.replace(fileName, "")
            // A null path or a file that is not a zip is ignored without notice.
            if (fileName.endsWith("zip")) {
                // The archive is unpacked into its own directory.
                if (!Providers.zipExtractor.unzip(dir, fileName)) {
                    // a broken pack is dropped, so that the next try downloads it again
                    deleteFile(path)
                    // The exception reaches the caller after the archive is gone, and no
                    // broadcasts are sent.
                    throw IOException("failed to extract $path")
                }
                Providers.broadcaster().notifyFileExtracted(context, issueId, fileName)
                Providers.broadcaster().notifyIssueUpdated(context, issueId)
                // Forgets the memo entry for the hd directory path, so a later isCachedFile on it
                // checks the disk again.
                existingFiles.remove(md5(getHdDir(issueId)))
            }
        }
    }

    /**
     * combine pages in a spread, to be called each time a new page is downloaded
     * Left page number will be even !
     * @param page page number 5 --> 4 & 5 ; 6 --> 6 & 7
     */
    fun assembleSpread(context: Context, page: IssuePage) {
        val issueId = page.issueId
        var pageNumber = page.pageNumber
        // Pages 0 and 1 never join a spread.
        if (pageNumber <= 1) {
            // no combination for cover
            return
        }
        // An odd page moves to its even partner: 5 becomes 4, and 6 stays 6. Both pages of a
        // spread therefore share one lock key, such as "42-4".
        if (pageNumber % 2 != 0) {
            pageNumber--
        }
        val lockKey = "$issueId-$pageNumber"
        if (runningAssemblies.contains(lockKey)) {
            return
        } else {
            runningAssemblies.add(lockKey)
        }
        val issue = IssueRepository.getInstance(context).findIssue(issueId) ?: run { runningAssemblies.remove(lockKey); return }
        val pageCount = issue.pages
        // The right page must exist: with 9 pages, left page 8 continues because 9 ≤ 9; with 8
        // pages, 9 > 8 and it stops.
        if (pageNumber + 1 > pageCount) {
            // last page is not spread
            Log.e(TAG, "no assembly, will leave the last page alone")
            return
        }
        val pages = IssueManager.getIssuePages(context, issue, false)
        val leftPage = pages.firstOrNull { it.pageNumber == pageNumber }
        val rightPage = pages.firstOrNull { it.pageNumber == pageNumber + 1 }
        if (leftPage == null || rightPage == null) {
            // skip
            runningAssemblies.remove(lockKey)
            return
        }
        // temporary paths of pages
        val leftPath = getPageFilePath(leftPage)
        val rightPath = getPageFilePath(rightPage)

        // Called after each page download, so nothing happens until the second page of the pair is
        // on disk; that download then triggers the assembly.
        if (!isCachedFile(leftPath) || !isCachedFile(rightPath)) {
            runningAssemblies.remove(lockKey) // auto release assembly lock as it was not needed after all
            return
        } else {
            // final path
            val spreadPath = getCombinedPagePath(issueId, pageNumber)
            val spreadFile = File(spreadPath)
            val parent = spreadFile.parentFile
            if (!parent.exists()) {
                parent.mkdirs()
            }
            // An existing spread file means the work is already done.
            if (isCachedFile(spreadPath)) {
                runningAssemblies.remove(lockKey)
                return
            }
            if (leftPath.isEmpty() || rightPath.isEmpty()) {
                runningAssemblies.remove(lockKey)
                return
            }
            val halve = Providers.deviceScreenInfo.isSmallOrLowMemory(context)
            // On a small or low-memory device both sizes are halved before they are summed. Two 2000x3000 pages give a
            // 2000x1500 canvas (1000 + 1000 wide, 1500 high).
            val leftSize = getImageSize(leftPath, halve)
            val rightSize = getImageSize(rightPath, halve)
            // The canvas is as wide as both pages and as tall as the taller one, so a shorter page
            // leaves unpainted rows at its bottom.
            val allWidth = leftSize[0] + rightSize[0]
            val maxHeight = Math.max(leftSize[1], rightSize[1])

            Log.e(TAG, "images size : ${leftSize[0]}*${leftSize[1]} - ${rightSize[0]}*${rightSize[1]} -> $allWidth*$maxHeight")
            // A page whose measured width or height comes out as 0, for instance a halved
            // unreadable file whose -1 bounds become 0, stops the assembly.
            if (maxHeight == 0 || allWidth == 0) {
                runningAssemblies.remove(lockKey)
                return
            }
            // draw the left image
            var leftImage = BitmapFactory.decodeFile(leftPath)
            if (leftImage == null) {
                Log.e(TAG, "assemble missing left file : $leftPath")
                // An undecodable page is deleted and removed from the memo, so isCachedFile
                // reports it missing from then on.
                deleteFile(leftPath)
                runningAssemblies.remove(lockKey)
                return
            } else {
                // scale down to the halved size
                if (halve) {
                    leftImage = Bitmap.createScaledBitmap(leftImage, leftSize[0], leftSize[1], true)
                }
                // create the final bitmap
                val combined = Bitmap.createBitmap(allWidth, maxHeight, Bitmap.Config.ARGB_8888)
                val spreadCanvas = Canvas(combined)
                spreadCanvas.drawBitmap(leftImage, 0f, 0f, null)

                // save the combination
                var out: FileOutputStream? = null
                try {
                    // The spread is written once with only the left page drawn, then written again
                    // over the same path after the right page is added.
                    out = FileOutputStream(spreadPath)
                    combined.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out)
                } catch (e: Exception) {
                    Log.e(TAG, "exception while writing left size for assembly", e)
                } finally {
                    try {
                        out?.close()
                    } catch (e: IOException) {
                        Log.e(TAG, "exception while closing left size for assembly", e)
                    }
                    // Recycling is possible once the left page is drawn, because the canvas has
                    // copied its pixels into combined.
                    with(leftImage) {
                        this?.recycle()
                    }
                }
                // draw the right image
                var rightImage = BitmapFactory.decodeFile(rightPath)
                if (rightImage == null) {
                    Log.e(TAG, "assemble missing right file : $rightPath")
                    deleteFile(rightPath)
                    runningAssemblies.remove(lockKey)
                    return
                } else {
                    if (halve) {
                        rightImage = Bitmap.createScaledBitmap(rightImage, rightSize[0], rightSize[1], true)
                    }

                    // The right page starts where the left page's width ends.
                    spreadCanvas.drawBitmap(rightImage, leftSize[0].toFloat(), 0f, null)

                    // save the combination
                    out = null
                    try {
                        out = FileOutputStream(spreadPath)
                        combined.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out)
                    } catch (e: Exception) {
                        Log.e(TAG, "exception while writing right size for assembly", e)
                    } finally {
                        try {
                            out?.close()
                        } catch (e: IOException) {
                            Log.e(TAG, "exception while closing right size for assembly", e)
                        }
                        with(rightImage) {
                            this?.recycle()
                        }
                        combined.recycle()
                    }
                    // Releases the lock and reports the spread by its even left page number.
                    runningAssemblies.remove(lockKey)
                    Providers.broadcaster().notifySpreadAssembled(context, issueId, pageNumber)
                }
            }
        }
    }

    fun deleteFile(file: String): Boolean {
        val file1 = File(file)
        // The returned value is File.delete's result, while the memo entry is removed whether or
        // not the delete worked.
        val delete = file1.delete()
        existingFiles.remove(md5(file))
        return delete
    }

    /**
     * Returns null only when the file is absent. Each line gets "\n", so the text always ends with
     * a newline, and a read error returns whatever was read before it.
     */
    fun readFileText(filePath: String): String? {
        val f = File(filePath)
        if (!f.exists()) {
            return null
        }
        val ret = StringBuilder()
        try {
            val inputStream = BufferedReader(FileReader(f))
            var line: String? = inputStream.readLine()
            while (line != null) {
                ret.append(line).append("\n")
                line = inputStream.readLine()
            }
            inputStream.close()
        } catch (e: IOException) {
            Log.e(TAG, "io exception while reading $filePath", e)
        }
        return ret.toString()
    }

    fun writeKeysFile(data: String, context: Context) {
        try {
            // Writes to the app's private internal files, replacing any earlier content; failures
            // are only logged.
            val outputStreamWriter = OutputStreamWriter(context.openFileOutput("keys.txt", Context.MODE_PRIVATE))
            outputStreamWriter.write(data)
            outputStreamWriter.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }

    }

    /**
     * Lines are joined without separators; a missing or unreadable file yields "".
     */
    fun readKeysFile(context: Context): String {
        var ret = ""
        try {
            val inputStream = context.openFileInput("keys.txt")
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = bufferedReader.readLine()
                val stringBuilder = StringBuilder()
                while (receiveString != null) {
                    stringBuilder.append(receiveString)
                    receiveString = bufferedReader.readLine()
                }

                inputStream.close()
                ret = stringBuilder.toString()
            }
        } catch (e: FileNotFoundException) {
            Log.e("login activity", "File not found: $e")
        } catch (e: IOException) {
            Log.e("login activity", "Can not read file: $e")
        }
        return ret
    }

    /**
     * Read an image and resize it to the screen size.
     */
    fun createSmallCover(context: Context, issueId: String, path: String?) {
        // Only a path ending in cover.jpg is handled; the result goes to cover_small.jpg beside
        // it.
        if (path == null || !path.endsWith(COVER_JPG)) {
            return
        }
        var out: FileOutputStream? = null
        val newPath = path.replace(COVER_JPG, COVER_SMALL_JPG)
        val options = BitmapFactory.Options()
        // Reads only the header to get the width, without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val width: Int
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        width = size.x
        val compression = context.resources.getInteger(IntegerValues.cover_compression)
        // The scaler doubles until the sampled width drops below screen width / (compression +
        // 0.5). With a 1080 px screen and compression 3, the divider is about 308.6; a 2000 px
        // cover goes 2000, 1000, 500, then 250, ending at scaler 8.
        val divider = width.toDouble() / (compression + .5)
        var scaler = 1
        while (options.outWidth / scaler >= divider) {
            scaler *= 2
        }
        try {
            val sampleOptions = BitmapFactory.Options()
            sampleOptions.inSampleSize = scaler
            // Decodes at 1/scaler of each side; if decoding fails, the method returns without
            // writing.
            val rawSmall = BitmapFactory.decodeFile(path, sampleOptions) ?: return
            val smallFile = File(newPath)
            val stream = ByteArrayOutputStream()
            // Compressed at quality 70 into memory, then written to the file in one call.
            rawSmall.compress(Bitmap.CompressFormat.JPEG, 70, stream)
            out = FileOutputStream(smallFile)
            out.write(stream.toByteArray())
        } catch (e: IOException) {
            // ignored
        } finally {
            out?.flush()
            out?.close()
        }
    }

    /**
     * Combined pages are named like normal pages, but under the "combined" directory
     */
    fun getCombinedPagePath(issueId: String, pageNumber: Int): String {
        // Issue 42, page 4 gives basePath/42/combined/4.jpg, the path assembleSpread writes to.
        return getIssueDir(issueId) + File.separator + COMBINED + File.separator + pageFileName(pageNumber)
    }

    /**
     * Check all existing issue folders, and delete their preview directories
     */
    fun scanIssueDirs(context: android.content.Context) {
        // Treats every subdirectory of basePath as an issue folder and removes its "preview"
        // subdirectory; the sort order only changes the order of log lines.
        val rootDir = basePath
        val dir = File(rootDir)
        if (dir.exists()) {
            dir.listFiles()?.filter { it.isDirectory }?.sortedWith(FilePathOrderComparator())?.
                    forEach {
                        Log.e(TAG, "existing issue directory : ${it.canonicalPath}")
                        // preview directory
                        val preview = it.absolutePath + File.separator + PREVIEW_DIR
                        val previewDir = File(preview)
                        Log.e(TAG, "delete preview directory : $preview")
                        if (previewDir.exists()) {
                            FileUtils.deleteRecursive(previewDir)
                        }
                    }
        }
    }

    /**
     * Returns [width, height] read from the header alone. halve integer-divides both, so 1999x3001
     * becomes 999x1500. If the header cannot be read, BitmapFactory sets -1, which halves to 0.
     */
    fun getImageSize(imagePath: String, halve: Boolean): IntArray {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val ret = intArrayOf(options.outWidth, options.outHeight)
        if (halve) {
            ret[0] /= 2
            ret[1] /= 2
            return ret
        }
        return ret
    }

    /**
     * Depth-first: logs each directory, then its entries in FilePathComparator order, with file
     * sizes in whole KB rounded down.
     */
    fun logFilesRecursively(path: String) {
        Log.e(TAG, "directory: $path")

        val dir = File(path)
        if (dir.exists()) {
            dir.listFiles()?.sortedWith(FilePathComparator())?.forEach {
                val filePath = it.absolutePath
                if (it.isDirectory) {
                    logFilesRecursively(filePath)
                } else {
                    Log.e(TAG, "file: ${it.name} - ${it.length() / 1024}kb - ${Date(it.lastModified())}")
                }
            }
        }
    }
}
