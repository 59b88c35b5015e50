package com.idiom.app.module.dictionaries.callback;

import android.net.Uri;

import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.DetailDataBean;
import com.vr9.cv62.tvl.dictionaries.fragment.DictionariesFragment;

import app.remote.core.module.dictionary.callback.WordInfoCallback;

/**
 * The home screen's answer to InfoService.getWordInfo: shows the idiom's character/pinyin grid and
 * its story and readies its pronunciation, or shows the error layer when no data came back.
 */
public class IdiomInfoCallback implements WordInfoCallback {
    public final DictionariesFragment fragment;

    public IdiomInfoCallback(DictionariesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWordInfoLoaded(BasicDataBean basicData, DetailDataBean detailData) {
        // The screen may have closed while the request ran.
        if (!fragment.isAdded() || fragment.tv_home_main == null) {
            return;
        }
        fragment.dismissLoadingDialog();
        if (basicData == null) {
            fragment.showErrorDialog();
            return;
        }
        fragment.basicData = basicData;
        fragment.showWordGrid(basicData);
        fragment.showStory(basicData);
        // The play button waits until the new sound is prepared.
        fragment.isAudioPrepared = false;
        String voice = basicData.getPronunciation();
        if (voice != null && !voice.isEmpty()) {
            try {
                fragment.mediaPlayer.reset();
                // A reset player never completes, so the button is freed here.
                fragment.canPlayAudio = true;
                fragment.mediaPlayer.setOnPreparedListener(mp -> fragment.isAudioPrepared = true);
                fragment.mediaPlayer.setDataSource(fragment.requireContext(), Uri.parse(voice));
                fragment.mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
