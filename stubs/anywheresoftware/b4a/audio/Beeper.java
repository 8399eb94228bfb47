// Stand-in for the B4A runtime, written from its callers: a sine-wave beep.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
    private static final int RATE = 22050;
    private short[] samples;

    public void Initialize(int durationMs, int frequencyHz) {
        samples = new short[RATE * durationMs / 1000];
        for (int i = 0; i < samples.length; i++)
            samples[i] = (short) (Math.sin(2 * Math.PI * frequencyHz * i / RATE) * Short.MAX_VALUE);
    }

    public void Beep() {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples.length * 2, AudioTrack.MODE_STREAM);
        track.play();
        track.write(samples, 0, samples.length);
        track.stop();
    }
}
