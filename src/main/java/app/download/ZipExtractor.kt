/*
 * Extracts every entry of a zip file into a directory, refusing entries whose resolved path would
 * leave it, and deletes the zip after a successful run. Each entry is streamed through a 1 KB
 * buffer, and failure is reported as false rather than thrown.
 */
package app.download

import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipExtractor {
    val TAG = "TAG-" + ZipExtractor::class.java.simpleName


    /**
     * path is joined to zipname and to entry names by plain concatenation, so it must end with a
     * separator. With "/data/issue", entry "a.jpg" becomes "/data/issuea.jpg", fails the
     * containment check, and unzip returns false.
     */
    fun unzip(path: String, zipname: String): Boolean {
        var fileStream: FileInputStream
        try {
            fileStream = FileInputStream(path + zipname)
            val zipStream = ZipInputStream(BufferedInputStream(fileStream))
            try {
                var zipEntry: ZipEntry
                var count: Int
                val buffer = ByteArray(1024)


                while (true) {
                    // nextEntry returns null after the last entry, which ends the loop.
                    zipEntry = zipStream.nextEntry ?: break
                    val filename = zipEntry.name

                    // Need to create directories if not exists, or
                    // it will generate an Exception...
                    if (filename.contains(File.separator)) {
                        // Creates the entry's folders, e.g. "a/b" for "a/b/c.jpg".
                        val foldername = filename.substringBeforeLast(File.separator, "")
                        resolveEntry(path, foldername).mkdirs()
                    }
                    if (zipEntry.isDirectory) {
                        val dir = resolveEntry(path, filename)
                        dir.mkdirs()
                        continue
                    }
                    // Parent folders were created above, so nested entries can be opened for
                    // writing.
                    val outStr = FileOutputStream(resolveEntry(path, filename))
                    try {
                        while (true) {
                            count = zipStream.read(buffer)
                            if (count == -1) {
                                break
                            }
                            outStr.write(buffer, 0, count)
                        }
                    } finally {
                        outStr.close()
                    }
                    zipStream.closeEntry()
                }
            } finally {
                zipStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        try {
            val zipFile = File(path + zipname)
            // The zip is removed only after every entry has been written.
            zipFile.delete()
        } catch (e: IOException) {
            Log.e(TAG, "failed to delete the zip $zipname", e)
        }

        return true
    }

    @Throws(IOException::class)
    private fun resolveEntry(path: String, name: String): File {
        // Canonical paths resolve "..", "." and symlinks, so the comparison uses real locations;
        // an empty path stands for the current directory.
        val base = File(if (path.isEmpty()) "." else path).canonicalFile
        val target = File(path + name).canonicalFile
        // The target may equal the base or lie beneath it. With base "/data/issue", entry "../x"
        // resolves to "/data/x", which is outside the base and throws.
        if (target != base && !target.path.startsWith(base.path + File.separator)) {
            throw IOException("Zip entry outside of target directory: $name")
        }
        return target
    }

}
