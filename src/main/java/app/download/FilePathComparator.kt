package app.download

import java.io.File
import java.util.Comparator

/**
 * Tri des fichiers par chemin.
 */
class FilePathComparator : Comparator<File> {

    override fun compare(one: File, another: File): Int {
        // Plain string order on paths, so "p10.jpg" sorts before "p2.jpg".
        return one.path.compareTo(another.path)
    }
}
