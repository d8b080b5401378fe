// Stand-in for one of the ads SDK's plain signal collectors: ringer mode and music volume.
package com.facebook.ads.internal;

import android.content.Context;
import android.media.AudioManager;

public class tl extends tm {
    public final Context e;

    public tl(Context context) {
        this.e = context;
    }

    public void a() {
        AudioManager audio = (AudioManager) this.e.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            a("audio_ringer_mode", "error", false);
            a("audio_music_volume", "error", false);
            return;
        }
        a("audio_ringer_mode", Integer.valueOf(audio.getRingerMode()), true);
        a("audio_music_volume", Integer.valueOf(audio.getStreamVolume(AudioManager.STREAM_MUSIC)), true);
    }
}
