package app.download

import java.io.File
import java.io.FileFilter

/** Filtre des fichiers *.jpg des pages (nom numérique), hors miniatures (`_thumb`). */
object NonThumbJpgFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        // Case-sensitive: "p1.JPG" is rejected, and "_thumb" anywhere before the extension
        // excludes the file.
        return pathname.extension == "jpg" && pathname.nameWithoutExtension.all(Char::isDigit)
                && !pathname.name.substringBeforeLast(".").contains("_thumb")
    }
}
