/*
 * Serves two separate roles. It is an inflater-backed factory that turns a clock style name into a
 * ClockViewHolder, and it also holds an exclusive file lock taken through acquire and given back
 * through release. Instances from the public constructors have no channel or lock, and instances
 * from acquire have no inflater. So create belongs to the first kind and release to the second.
 */
package preview;

import android.content.Context;
import android.view.LayoutInflater;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import app.clock.AnalogClockHolder;
import app.clock.ClockViewHolder;

/**
 * Builds clock views for the clock styles ("default", "square", "big_minute", "analog"). The same
 * class also holds shared objects (timerPresetEventBus, clockRunner) and, from acquire, a
 * cross-process file lock.
 */
public final class ClockPreviewFactory {
    public final LayoutInflater inflater;
    public Object timerPresetEventBus;
    public Object clockRunner;
    private final FileChannel channel;
    private final FileLock lock;

    public ClockPreviewFactory() {
        this((LayoutInflater) null);
    }

    public ClockPreviewFactory(LayoutInflater inflater) {
        this.inflater = inflater;
        this.channel = null;
        this.lock = null;
    }

    private ClockPreviewFactory(FileChannel channel, FileLock lock) {
        this.inflater = null;
        this.channel = channel;
        this.lock = lock;
    }

    public static ClockPreviewFactory newInstance(LayoutInflater inflater) {
        return new ClockPreviewFactory(inflater);
    }

    /**
     * "big_minute" gives style 0, "square" style 2, "analog" the analog holder, anything else
     * style 1 ("default"), as MainActivity.updateMainClock does. The view has no parent yet.
     */
    public ClockViewHolder create(String style) {
        // A null style makes the switch throw NullPointerException, because a switch on a String
        // calls hashCode.
        switch (style) {
            case "big_minute":
                return new ClockViewHolder(inflater, null, 0);
            case "square":
                return new ClockViewHolder(inflater, null, 2);
            case "analog":
                return new AnalogClockHolder(inflater, null);
            default:
                return new ClockViewHolder(inflater, null, 1);
        }
    }

    /**
     * Takes an exclusive lock on the app's "generatefid.lock" file; null when it can't be taken.
     */
    public static ClockPreviewFactory acquire(Context context) {
        FileChannel channel = null;
        try {
            // The file lives in the app's private files directory, and mode "rw" creates it if it
            // is missing.
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // FileChannel.lock blocks until no other process holds a lock on this file.
            return new ClockPreviewFactory(channel, channel.lock());
        } catch (IOException | Error e) {
            // On failure the channel is closed, so its file descriptor does not stay open when no
            // lock was taken.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Meant for instances returned by acquire; the other constructors leave lock and channel null.
     */
    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
