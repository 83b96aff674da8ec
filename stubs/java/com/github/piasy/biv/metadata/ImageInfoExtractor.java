// Stand-in for BigImageViewer 1.5's com.github.piasy.biv.metadata.ImageInfoExtractor (not served):
// tells a GIF from a still image by the file's header.
package com.github.piasy.biv.metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class ImageInfoExtractor {
    public static final int TYPE_STILL_IMAGE = 0;
    public static final int TYPE_GIF = 1;

    private ImageInfoExtractor() {
    }

    public static int getImageType(File file) {
        byte[] header = new byte[3];
        try (FileInputStream in = new FileInputStream(file)) {
            if (in.read(header) == 3 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F') {
                return TYPE_GIF;
            }
        } catch (IOException ignored) {
            // unreadable: treated as a still image, whose decoding then reports the failure
        }
        return TYPE_STILL_IMAGE;
    }
}
