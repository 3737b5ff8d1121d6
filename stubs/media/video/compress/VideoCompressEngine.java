// Stand-in for the video compressor media.video.compress.VideoCompressEngine. Transcoding is a device piece
// (MediaCodec): on the JVM the source file is copied, unchanged, into the target folder; the copy's path is
// returned (null when the source can't be read).
package media.video.compress;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public final class VideoCompressEngine {
    private VideoCompressEngine() {
    }

    public static VideoCompressEngine with(Context context) {
        return new VideoCompressEngine();
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        File source = new File(videoFilePath);
        if (!source.isFile()) {
            return null;
        }
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        File target = new File(dir, "VIDEO_" + base + "_" + System.currentTimeMillis() + ".mp4");
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            target.delete();
            return null;
        }
        return target.getPath();
    }
}
