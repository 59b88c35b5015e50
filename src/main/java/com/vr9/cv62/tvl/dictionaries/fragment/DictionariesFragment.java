/*
 * Runs the home screen, which shows one randomly chosen idiom stored in Realm. On first open it
 * copies the idioms from HomeIdiomUtil into Realm and sets free_times to 0. loadRandomIdiom then
 * picks a stored idiom, shows a loading layer and requests the idiom's data through InfoService
 * with an IdiomInfoCallback. showWordGrid and showStory render a BasicDataBean: a grid pairing
 * each title character with one pinyin token, and the story or source text. The view's MediaPlayer
 * plays audio, and canPlayAudio blocks another start until playback completes. Tabs open the type,
 * story and liked-idiom screens.
 */
package com.vr9.cv62.tvl.dictionaries.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.idiom.app.module.dictionaries.callback.ErrorDialogAnim;
import com.idiom.app.module.dictionaries.callback.IdiomInfoCallback;
import com.idiom.app.module.dictionaries.util.HomeIdiomUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.dictionaries.activity.DetailActivity;
import com.vr9.cv62.tvl.dictionaries.activity.MyLikeActivity;
import com.vr9.cv62.tvl.dictionaries.activity.SearchActivity;
import com.vr9.cv62.tvl.dictionaries.activity.StoryActivity;
import com.vr9.cv62.tvl.dictionaries.activity.TypeActivity;
import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.HomeIdiomBean;
import com.vr9.cv62.tvl.dictionaries.service.InfoService;

import com.blankj.utilcode.util.ActivityUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

@SuppressLint("NonConstantResourceId")
public class DictionariesFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    /**
     * 成语标题
     */
    @BindView(R.id.gv_title)
    public GridView gv_title;
    @BindView(R.id.tv_home_main)
    public TextView tv_home_main;
    @BindView(R.id.tv_home_tab_type)
    public TextView tv_home_tab_type;
    @BindView(R.id.tv_home_tab_story)
    public TextView tv_home_tab_story;
    @BindView(R.id.tv_home_tab_like)
    public TextView tv_home_tab_like;
    public BasicDataBean basicData;
    public MediaPlayer mediaPlayer;
    /**
     * Set to false when playback starts and back to true by the completion listener, so the play
     * button is ignored while audio is playing.
     */
    public boolean canPlayAudio = true;
    /**
     * The idiom last picked by loadRandomIdiom. It stays empty until a pick succeeds, and
     * goToDetailPage passes it on.
     */
    public String currentIdiom = "";
    /**
     * Stays true until the first grid is built. While true, an idiom whose pinyin yields no tokens
     * triggers another random pick.
     */
    public boolean isFirstLoad = true;
    public boolean isAudioPrepared = false;
    /**
     * Each layer field holds the last layer shown, so a new layer can dismiss the previous one
     * first.
     */
    public AnyLayer loadingLayer;
    public AnyLayer errorLayer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionaries;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addLightScaleTouch(tv_home_tab_type);
        addLightScaleTouch(tv_home_tab_story);
        addLightScaleTouch(tv_home_tab_like);
        // Runs before loadRandomIdiom so that Realm holds the seeded idioms the first time a pick
        // is made.
        checkFirstOpen();
        loadRandomIdiom();
        initMediaPlayer();
        setupTabClicks();
    }

    @OnClick({R.id.tv_home_pay, R.id.tv_home_switch, R.id.search, R.id.img_story_back})
    public void onViewClicked(View view) {
        // Taps that isFastClick reports as too quick are dropped before any action runs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_home_pay:
                // Starts playback only when the player is marked prepared and nothing is already
                // playing.
                if (canPlayAudio && isAudioPrepared) {
                    canPlayAudio = false;
                    mediaPlayer.start();
                }
                break;
            case R.id.tv_home_switch:
                loadRandomIdiom();
                break;
            case R.id.search:
                startActivity(new Intent(view.getContext(), SearchActivity.class));
                break;
            case R.id.img_story_back:
                requireActivity().finish();
                break;
        }
    }

    public final void setupTabClicks() {
        addClick(new int[]{R.id.tv_home_tab_type, R.id.tv_home_tab_story, R.id.tv_home_tab_like}, new ClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tv_home_tab_type:
                        // Nothing is started when the top activity is already a TypeActivity. The other two
                        // tabs use the same check for their own activity.
                        if (ActivityUtils.getTopActivity() instanceof TypeActivity) {
                            return;
                        }
                        startActivity(new Intent(requireContext(), TypeActivity.class));
                        break;
                    case R.id.tv_home_tab_story:
                        if (ActivityUtils.getTopActivity() instanceof StoryActivity) {
                            return;
                        }
                        startActivity(new Intent(requireContext(), StoryActivity.class));
                        break;
                    case R.id.tv_home_tab_like:
                        if (ActivityUtils.getTopActivity() instanceof MyLikeActivity) {
                            return;
                        }
                        startActivity(new Intent(requireContext(), MyLikeActivity.class));
                        break;
                }
            }
        });
    }


    public final void checkFirstOpen() {
        // The flag is written before seeding, so this block does not run again while the stored
        // flag stays false, even if getHomeIdioms returned null.
        if (PreferenceUtil.getBoolean("is_first_open", true)) {
            PreferenceUtil.put("is_first_open", false);
            List<HomeIdiomBean> mIdiomBeans = HomeIdiomUtil.getHomeIdioms(requireContext());
            if (mIdiomBeans != null) {
                // All the idioms are copied in one transaction, so they are committed together.
                realm.beginTransaction();
                realm.copyToRealm(mIdiomBeans);
                realm.commitTransaction();
            }
            PreferenceUtil.put("free_times", 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initMediaPlayer builds a player with each view, so the player goes with its view.
        mediaPlayer.release();
    }

    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                canPlayAudio = true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }

    public final void loadRandomIdiom() {
        // requireActivity and requireContext throw when the fragment is detached, so nothing runs
        // in that state.
        if (isAdded()) {
            showLoadingDialog();
            // Called on the main thread, runOnUiThread runs the block at once.
            requireActivity().runOnUiThread(() -> {
                List<String> idiomList = loadIdioms();
                Random random = new Random();
                // With an empty store, only the loading layer is dismissed and no request is made.
                // With 3 idioms, nextInt(3) gives an index from 0 to 2.
                if (idiomList.size() > 0) {
                    String idiom = idiomList.get(random.nextInt(idiomList.size()));
                    currentIdiom = idiom;
                    // The host context is cast to BFYBaseActivity, so this fragment must sit in
                    // such an activity.
                    InfoService.getWordInfo((BFYBaseActivity) requireContext(), idiom, new IdiomInfoCallback(this));
                } else {
                    dismissLoadingDialog();
                }
            });
        }


    }

    public final List<String> loadIdioms() {
        RealmResults<HomeIdiomBean> homeIdiomBeanList = realm.where(HomeIdiomBean.class).findAll();
        List<String> idiomList = new ArrayList<>();
        // copyFromRealm gives detached copies, and only the idiom strings are kept in the returned
        // list.
        for (HomeIdiomBean bean : realm.copyFromRealm(homeIdiomBeanList)) {
            idiomList.add(bean.getIdiom());
        }
        return idiomList;
    }

    public final void showStory(BasicDataBean basicData) {
        // Falls back to the source text when the story is null or at most one character long. The
        // fallback message is used when both are that short.
        String story = basicData.getStory();
        if (story == null || story.length() <= 1) {
            story = basicData.getSource();
        }
        if (story != null && story.length() > 1) {
            tv_home_main.setText(story);
        } else {
            tv_home_main.setText("该成语暂无典故。");
        }
    }

    public final void showWordGrid(BasicDataBean basicData) {
        if (isAdded()) {
            String title = basicData.getTitle();
            String pinyin = basicData.getPinyin();
            SimpleAdapter listAdapter;
            if (title != null && !title.equals("")) {
                // Spaces are added around brackets and commas and split on, and the first token is
                // dropped. For example, "[a b c d]" becomes "[ a b c d ]", giving the tokens "[",
                // "a", "b", "c", "d", "]". After the first is dropped, a four-character title
                // pairs with a to d, and "]" stays unused.
                String[] array = pinyin.replace("，", " , ").replace("[", "[ ").replace("]", " ]").replace("  ", " ").split(" ");
                List<String> pinyinArray = new ArrayList<>(Arrays.asList(array).subList(1, array.length));

                if (pinyinArray.size() == 0 && isFirstLoad) {
                    loadRandomIdiom();
                } else {
                    isFirstLoad = false;
                    List<Map<String, String>> list = new ArrayList<>();
                    // Each character takes the next token in order. Once the tokens run out, the
                    // remaining characters get an empty pinyin.
                    for (int i = 0; i < title.length(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("word", title.substring(i, i + 1));
                        if (pinyinArray.size() == 0) {
                            map.put("pinyin", "");
                        } else {
                            map.put("pinyin", pinyinArray.get(0));
                            pinyinArray.remove(0);
                        }
                        list.add(map);
                    }
                    listAdapter = new SimpleAdapter(requireContext(), list, R.layout.home_title_item, new String[]{"word", "pinyin"}, new int[]{R.id.tv_home_word, R.id.tv_home_pinyin});
                    gv_title.setAdapter(listAdapter);
                    gv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tap on any character cell opens the same detail page as a tap on
                            // the main area.
                            goToDetailPage(null);
                        }
                    });
                    // A transparent selector hides the grid's tap highlight.
                    gv_title.setSelector(new ColorDrawable(Color.TRANSPARENT));
                }
            }

        }


    }

    public final void showErrorDialog() {
        // Appears after 500 ms unless the screen has been left by then, and any earlier error layer
        // is dismissed first. It cannot be closed by an outside tap or Back. Refresh dismisses it
        // and loads another idiom; close only dismisses.
        new Handler().postDelayed(() -> {
            if (!isAdded()) {
                return;
            }
            if (errorLayer != null) {
                dismissErrorDialog();
            }
            errorLayer = AnyLayer.with(requireContext())
                    .contentView(R.layout.dialog_err_web)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.color_black_30))
                    .gravity(Gravity.CENTER).defaultContentAnimDuration(100)
                    .contentAnim(new ErrorDialogAnim(this))
                    .onClickToDismiss(R.id.tv_err_web_refresh, (layer, v) -> loadRandomIdiom())
                    .onClickToDismiss(R.id.img_web_close).show();
        }, 500);
    }

    @OnClick(R.id.home_main)
    public void goToDetailPage(View view) {
        if (isFastClick()) return;
        DetailActivity.launchIfAllowed(requireContext(), currentIdiom);
    }

    public final void showLoadingDialog() {
        // Any previous loading layer is dismissed first, so at most one loading layer is shown.
        // This layer cannot be closed by an outside tap or Back, and fades in and out.
        dismissLoadingDialog();
        loadingLayer = AnyLayer.with(requireContext())
                .contentView(R.layout.dialog_paste)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_black_30))
                .gravity(Gravity.CENTER).defaultContentAnimDuration(100)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                }).bindData(anyLayer -> {
                    TextView tv_loading = anyLayer.getView(R.id.tv_loading);
                    tv_loading.setText("正在加载中");
                }).show();
    }

    public final void dismissLoadingDialog() {
        // Does nothing when no layer exists or it is already hidden, so callers can call it
        // repeatedly.
        if (loadingLayer != null && loadingLayer.isShow()) {
            loadingLayer.dismiss();
        }
    }

    public final void dismissErrorDialog() {
        if (errorLayer != null && errorLayer.isShow()) {
            errorLayer.dismiss();
        }
    }
}
