package app.util.io

import java.io.File

object FileUtils {

    /**
     * Deletes a file, or a directory with everything under it. Returns false when something could
     * not be deleted.
     */
    @JvmStatic
    fun deleteRecursive(file: File): Boolean = file.deleteRecursively()
}
