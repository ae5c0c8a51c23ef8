package shopbackend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Files: uploads kept in memory (served under files/), and plain one-colour placeholders for seed images (img/) and the app's fixed pictures (api-img/statics/). */
final class FileApi {

    private FileApi() {
    }

    static void register(Router r) {
        r.prefix("GET", "files/", FileApi::file);
        r.prefix("GET", "img/", FileApi::placeholder);
        r.prefix("GET", "api-img/statics/shopping/", FileApi::placeholder);
        r.prefix("GET", "api-img/statics/wjhelp/", FileApi::placeholder);
    }

    /** Stores an uploaded file (Base64 text, else raw bytes) and returns its URL. */
    static String store(Req r, String content) {
        byte[] bytes;
        String text = content == null ? "" : content.trim().replaceFirst("^data:[^,]*,", "");
        try {
            bytes = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            bytes = content == null ? new byte[0] : content.getBytes(StandardCharsets.ISO_8859_1);
        }
        State.Upload u = new State.Upload();
        u.id = r.st.nextId("f");
        u.bytes = bytes;
        boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        u.contentType = png ? "image/png" : "image/jpeg";
        r.st.uploads.put(u.id, u);
        return r.url("files/" + u.id + (png ? ".png" : ".jpg"));
    }

    private static Object file(Req r) {
        String name = r.path.substring("files/".length()).replaceFirst("\\..*$", "");
        State.Upload u = r.st.uploads.get(name);
        if (u == null) return new Api.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return new Api.Raw(200, u.contentType, u.bytes);
    }

    /** A 48x48 PNG of one colour chosen from the image name. */
    private static Object placeholder(Req r) throws IOException {
        int h = r.path.hashCode();
        int red = 120 + (h & 0x7f), green = 120 + ((h >> 8) & 0x7f), blue = 120 + ((h >> 16) & 0x7f);
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(red);
                raw.write(green);
                raw.write(blue);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(ihdr);
        o.writeInt(size);
        o.writeInt(size);
        o.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Api.Raw(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }
}
