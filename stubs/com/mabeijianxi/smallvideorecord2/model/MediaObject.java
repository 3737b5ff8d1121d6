// Stand-in for small-video-record2 com.mabeijianxi.smallvideorecord2.model.MediaObject: one recording, made of the
// parts recorded between pauses, in its own output folder.
package com.mabeijianxi.smallvideorecord2.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaObject {
    private final String key;
    private final String outputDirectory;
    private final List<MediaPart> mediaList = new ArrayList<>();

    public MediaObject(String key, String outputDirectory) {
        this.key = key;
        this.outputDirectory = outputDirectory;
    }

    /** Starts a new part, recorded from now on with the given camera. */
    public MediaPart buildMediaPart(int cameraId) {
        MediaPart part = new MediaPart();
        part.index = mediaList.size();
        part.mediaPath = outputDirectory + File.separator + part.index + ".v";
        part.startTime = System.currentTimeMillis();
        mediaList.add(part);
        return part;
    }

    public MediaPart getCurrentPart() {
        return mediaList.isEmpty() ? null : mediaList.get(mediaList.size() - 1);
    }

    public List<MediaPart> getMediaParts() {
        return mediaList;
    }

    /** Recorded time in milliseconds, all parts together. */
    public int getDuration() {
        int duration = 0;
        for (MediaPart part : mediaList) {
            duration += part.getDuration();
        }
        return duration;
    }

    public String getOutputTempTranscodingVideoPath() {
        return outputDirectory + File.separator + key + ".mp4";
    }

    /** Deletes the recording: its parts and its output folder. */
    public void delete() {
        mediaList.clear();
        deleteDir(new File(outputDirectory));
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                } else {
                    f.delete();
                }
            }
        }
        dir.delete();
    }

    public static class MediaPart {
        public int index;
        public String mediaPath;
        public long startTime;
        public long endTime;

        public int getDuration() {
            long end = endTime > 0 ? endTime : System.currentTimeMillis();
            return (int) Math.max(0, end - startTime);
        }
    }
}
