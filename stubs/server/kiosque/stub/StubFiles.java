package kiosque.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The files of the editions host, generated: placeholder PNG images (a solid colour with a band whose
 * height tells the pages apart) and the asset pack of an issue (a zip of its TOC json, article html and
 * article images).
 */
public final class StubFiles {

    private StubFiles() {
    }

    /** A width x height PNG filled with background, its top band/height in band. */
    public static byte[] png(int width, int height, int background, int band, float bandFraction) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            int bandRows = Math.round(height * bandFraction);
            for (int y = 0; y < height; y++) {
                raw.write(0); // filter type: none
                int color = y < bandRows ? band : background;
                for (int x = 0; x < width; x++) {
                    raw.write((color >> 16) & 0xFF);
                    raw.write((color >> 8) & 0xFF);
                    raw.write(color & 0xFF);
                }
            }
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(compressed, new Deflater(9));
            deflater.write(raw.toByteArray());
            deflater.close();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8); // bit depth
            h.writeByte(2); // colour type: RGB
            h.writeByte(0);
            h.writeByte(0);
            h.writeByte(0);
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** The image of a page (or its thumbnail): one colour per issue, a band as high as the page number. */
    public static byte[] pageImage(String issueHash, int page, boolean thumb, int nbPages) {
        int background = 0xFF000000 | (issueHash.hashCode() & 0x7F7F7F) | 0x404040;
        float fraction = Math.min(1f, page / (float) Math.max(nbPages, 1));
        return thumb ? png(30, 40, background, 0xFF202020, fraction) : png(120, 160, background, 0xFF202020, fraction);
    }

    /** The asset pack of an issue: toc.json, article/<id>.html and asset/<id>.png per TOC entry. */
    public static byte[] assetPack(StubCatalog.Issue issue, String tocJson) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("toc.json"));
            zip.write(tocJson.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            for (StubCatalog.TocEntry entry : issue.toc) {
                zip.putNextEntry(new ZipEntry("article/" + entry.articleId + ".html"));
                String html = "<article><h1>" + entry.title + "</h1>"
                        + "<img src=\"__imageBaseUrl__/hd/asset/" + entry.articleId + ".png\"/>"
                        + "<p>" + entry.text + "</p></article>";
                zip.write(html.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("asset/" + entry.articleId + ".png"));
                zip.write(png(40, 30, 0xFF808080, 0xFFFFFFFF, 0.5f));
                zip.closeEntry();
            }
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex MD5, as the app signs editions paths. */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xFF));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
