/*
 * Orders files by a case-sensitive, lexicographic comparison of their full path strings.
 */
package app.download

import java.io.File
import java.util.Comparator

class FilePathOrderComparator : Comparator<File> {

    override fun compare(one: File, another: File): Int {
        return one.path.compareTo(another.path)
    }
}
