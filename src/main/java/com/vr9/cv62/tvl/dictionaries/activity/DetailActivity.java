/*
 * Shows the full entry for one idiom. The word arrives as an intent extra and is saved as a
 * search. Its data is then fetched through InfoService while a blocking loading layer is up. When
 * the callback returns, the activity builds the title and pinyin cells in the header and prepares
 * a fresh pronunciation player. It then hands the data to four tab fragments in a ViewPager, where
 * tab taps and page swipes keep the label colours and a sliding underline in step. Favourites,
 * search history and recently viewed words are Realm rows keyed by the idiom string. Static
 * helpers decide whether the screen may open, based on an unlock flag or a preference counter of
 * free views, and offer a reward video dialog otherwise.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.DetailDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.HomeIdiomBean;
import com.vr9.cv62.tvl.dictionaries.bean.LikeIdiomBean;
import com.vr9.cv62.tvl.dictionaries.bean.UserIdiomBean;
import com.vr9.cv62.tvl.dictionaries.fragment.BasicFragment;
import com.vr9.cv62.tvl.dictionaries.fragment.ExampleFragment;
import com.vr9.cv62.tvl.dictionaries.fragment.StoryFragment;
import com.vr9.cv62.tvl.dictionaries.fragment.SynonymFragment;
import com.vr9.cv62.tvl.dictionaries.service.InfoService;

import app.module.main.core.dict.adapter.DetailPagerAdapter;
import app.anim.DetailAnim;
import app.remote.core.module.dictionary.callback.WordInfoCallback;
import app.common.AppUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class DetailActivity extends BaseActivity {

    @BindView(R.id.img_like)
    public ImageView img_like;//喜欢
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_head)
    public ConstraintLayout cl_head;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.word_layout)
    public LinearLayout word_layout;


    @BindView(R.id.pinyin_layout)
    public LinearLayout pinyin_layout;

    @BindView(R.id.img_tab_line)
    public ImageView img_tab_line;//下划线

    @BindView(R.id.tv_detail_basic)
    public TextView tv_detail_basic;

    @BindView(R.id.tv_detail_story)
    public TextView tv_detail_story;

    @BindView(R.id.tv_detail_synonym)
    public TextView tv_detail_synonym;

    @BindView(R.id.tv_detail_example)
    public TextView tv_detail_example;


    @BindView(R.id.img_detail_pay)
    public ImageView img_detail_pay;

    @BindView(R.id.vp_detail_fragment)
    public ViewPager viewPager;

    /**
     * Both are built in initFragment only after word data has loaded, so they are null before the
     * first successful load.
     */
    public DetailPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;

    public BasicFragment basicFragment;
    public StoryFragment storyFragment;
    public ExampleFragment exampleFragment;
    public SynonymFragment synonymFragment;

    /**
     * Pixel width of the underline bitmap, measured in initTabLine and used to centre the
     * underline under a tab.
     */
    public int tabLineWidth;//下划线宽度
    /**
     * Left inset that centres the underline under the first tab. It is applied through the image
     * matrix, not through animation.
     */
    public int basicTabX = 0;
    /**
     * Index of the page last selected. The next underline animation starts from this page's
     * offset.
     */
    public int currentPage = 0;
    /**
     * storyTabX, synonymTabX and exampleTabX are translation targets for pages 1 to 3, relative to
     * the underline's matrix position. They stay 0 until initTabLine's delayed task runs.
     */
    public int storyTabX = 0;
    public int synonymTabX = 0;
    public int exampleTabX = 0;

    /**
     * Key for every Realm query here and the word passed to loadData; getStringExtra may leave it
     * null.
     */
    public String idiom;
    public String pinyin;
    public MediaPlayer mediaPlayer;
    /**
     * Goes false when playback starts, and the completion listener sets it back so the play button
     * can start another run.
     */
    public boolean canPlay = true;
    /**
     * Set when the current player has prepared the pronunciation; until then a tap on play is let
     * go.
     */
    public boolean isAudioPrepared = false;

    /**
     * Results of the latest load. basicData is null when the load gave nothing, and play() then
     * shows the error layer.
     */
    public BasicDataBean basicData;
    public DetailDataBean detailData;
    /**
     * Holds whichever layer is current, loading or error, so removeLayer dismisses either one.
     */
    public AnyLayer loading;


    /**
     * Opens the screen with no free-view check; launchIfAllowed wraps it with that check.
     */
    public static void startIntent(Context mContext, String idiom) {
        Intent intent = new Intent(mContext, DetailActivity.class);
        intent.putExtra("idiom", idiom);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (getIntent() == null) {
            finish();
            return;
        }

        idiom = getIntent().getStringExtra("idiom");
        //添加用户搜索词汇
        addUserIdiom();
        //加载词汇数据
        loadData(idiom);

        initTabLine();
        tabClick();
        click();
    }


    /**
     * Blocking layer: touch outside and back do not dismiss it, so it stays until play() removes
     * it or showError replaces it.
     */
    public final void loading() {
        loading = AnyLayer.with(this)
                .contentView(R.layout.dialog_paste)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.color_black_30))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(100L)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(layer -> {
                    TextView tv_loading = layer.getView(R.id.tv_loading);
                    tv_loading.setText("正在加载中");
                });
        loading.show();
    }

    /**
     * 显示错误弹窗
     */
    public final void showError() {
        // Waits 500 ms, dismisses the loading layer and stores an error layer in its place.
        // Refresh dismisses it and calls loadData, which raises a new loading layer. Close
        // dismisses it and finishes the activity.
        new Handler().postDelayed(() -> {

            if (loading != null) {
                //移除弹窗
                removeLayer();
            }
            loading = AnyLayer.with(this)
                    .contentView(R.layout.dialog_err_web)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(getResources().getColor(R.color.color_black_30))
                    .gravity(Gravity.CENTER)
                    .defaultContentAnimDuration(100L)
                    .contentAnim(new DetailAnim(this))
                    .onClickToDismiss(R.id.tv_err_web_refresh, (layer, v) -> {
                        loadData(idiom);
                    }).onClickToDismiss(R.id.img_web_close, (layer, v) -> {
                        removeLayer();
                        finish();
                    });
            loading.show();
        }, 500);
    }

    /**
     * One listener serves all four buttons, and isFastClick drops rapid repeat taps before the
     * switch.
     */
    public void click() {
        addClick(new int[]{
                R.id.img_back,
                R.id.img_like,
                R.id.img_share,
                R.id.img_detail_pay
        }, new ClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                Intent intent;
                switch (v.getId()) {
                    case R.id.img_back:
                        finish();
                        break;
                    case R.id.img_like:
                        // The like state is read from Realm on each tap rather than cached, and
                        // the icon is changed after the write.
                        if (isLiked()) {
                            removeLike();
                            img_like.setImageResource(R.mipmap.detail_like);
                        } else {
                            addLike();
                            img_like.setImageResource(R.mipmap.detail_like_selected);
                        }
                        break;
                    case R.id.img_share:
                        intent = new Intent(DetailActivity.this, ShareActivity.class);
                        // basicData is whatever the last load produced, so sharing before a
                        // successful load passes null.
                        intent.putExtra("basicData", basicData);
                        intent.putExtra("idiom", idiom);
                        startActivity(intent);
                        break;
                    case R.id.img_detail_pay:
                        // Ignored until the pronunciation is prepared and while canPlay is false; the
                        // completion listener set in loadData restores the images and the flag.
                        if (canPlay && isAudioPrepared) {
                            canPlay = false;
                            img_detail_pay.setBackgroundResource(R.mipmap.detail_paying);
                            img_detail_pay.setImageResource(R.mipmap.detail_paying_text);
                            if (mediaPlayer != null) {
                                mediaPlayer.start();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * A tap recolours the labels at once and moves the pager. When the page actually changes,
     * onPageSelected recolours them again and animates the underline. Indices 0 to 3 must match
     * the fragment order in getFragments.
     */
    public void tabClick() {
        addClick(new int[]{
                R.id.tv_detail_basic,
                R.id.tv_detail_story,
                R.id.tv_detail_synonym,
                R.id.tv_detail_example
        }, new ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_detail_basic:
                        uiChange(tv_detail_basic, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_example});
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.tv_detail_story:
                        uiChange(tv_detail_story, new TextView[]{tv_detail_basic, tv_detail_synonym, tv_detail_example});
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.tv_detail_synonym:
                        uiChange(tv_detail_synonym, new TextView[]{tv_detail_story, tv_detail_basic, tv_detail_example});
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.tv_detail_example:
                        uiChange(tv_detail_example, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_basic});
                        viewPager.setCurrentItem(3);
                        break;
                }
            }
        });
    }

    /**
     * Highlights the first view and dims every view in the array; callers pass the other three
     * tabs.
     */
    public final void uiChange(TextView view, TextView[] views) {
        view.setTextColor(getResources().getColor(R.color.color_201211_100));
        for (int i = 0; i < views.length; i++) {
            views[i].setTextColor(getResources().getColor(R.color.color_2e2220_40));
        }
    }


    /**
     * Runs 30 ms later so the first tab has been laid out; a zero width would give a negative
     * inset. Example: a tab 200 px wide and a 60 px line give basicTabX 70 and storyTabX 70+60+70
     * = 200. That makes synonymTabX 400 and exampleTabX 600, which assumes all four tabs share the
     * first tab's width.
     */
    public final void initTabLine() {
        new Handler().postDelayed(() -> {
            Bitmap bmpTabLine = BitmapFactory.decodeResource(getResources(), R.mipmap.detail_tab_line);
            //下划线图片的宽度
            tabLineWidth = bmpTabLine.getWidth();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            basicTabX = (tv_detail_basic.getWidth() - tabLineWidth) / 2;
            Matrix matrix = new Matrix();
            matrix.postTranslate(basicTabX, 0);
            //根据平移矩阵改变动画的初始位置类似scrollTo
            img_tab_line.setImageMatrix(matrix);
            storyTabX = basicTabX + tabLineWidth + basicTabX;
            synonymTabX = storyTabX * 2;
            exampleTabX = storyTabX * 3;
        }, 30);
    }


    /**
     * The title falls back to the intent's idiom when basicData is null or its title is empty.
     * Each load rebuilds the header from scratch.
     */
    public final void fillTitleAndPinyin() {
        String activityTitle = idiom;
        String rawPinyin = "";
        if (basicData != null) {
            if (basicData.getTitle().length() > 0) {
                activityTitle = basicData.getTitle();
            }
            rawPinyin = basicData.getPinyin();
        }
        // The cleaning turns a full-width comma into its own token and strips brackets before
        // splitting on spaces. Example: "[ yī，èr ]" becomes "[ yī , èr ]", then "yī , èr", and
        // splits into "yī", "," and "èr".
        pinyin = rawPinyin.replace("，", " , ");
        pinyin = pinyin.replace("[ ", "").replace(" ]", "");
        pinyin = pinyin.replace("[", "");
        pinyin = pinyin.replace("]", "");
        // Only one pass collapses double spaces, so a run of three or more spaces still leaves an
        // empty token.
        pinyin = pinyin.replace("  ", " ");
        String[] pinyinArray = pinyin.split(" ");
        List<String> pinyinList = new ArrayList<>(Arrays.asList(pinyinArray));


        // A reload after the error layer builds the header again, so the old cells go first.
        word_layout.removeAllViews();
        pinyin_layout.removeAllViews();
        int cellSize = 0;
        // Title cells fit four across the header width less SizeUtils.dp2px(124); longer titles divide
        // by 4.7 so more fit. Example: 1000 px wide with 300 taken gives 175, or 148 past four
        // characters.
        if (activityTitle.length() <= 4) {
            cellSize = (cl_head.getWidth() - SizeUtils.dp2px(124)) / 4;
        } else {
            cellSize = (int) (((cl_head.getWidth() - SizeUtils.dp2px(124))) / 4.7);
        }
        // One square cell per char of the title, taken by substring one Java char at a time.
        for (int i = 0; i < activityTitle.length(); i++) {
            TextView tv = new TextView(DetailActivity.this);
            tv.setBackground(getResources().getDrawable(R.mipmap.detail_title_bg));
            tv.setTextColor(getResources().getColor(R.color.color_604820_100));
            tv.setTextSize(32);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setIncludeFontPadding(false);
            tv.setText(activityTitle.substring(i, i + 1));
            tv.setGravity(Gravity.CENTER);
            word_layout.addView(tv);
            // The params are read after addView because the parent LinearLayout creates them
            // there, which makes the cast valid.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.width = cellSize;
            layoutParams.height = cellSize;
            layoutParams.weight = 1;
            layoutParams.setMarginStart(SizeUtils.dp2px(8));
            layoutParams.setMarginEnd(SizeUtils.dp2px(8));
            tv.setLayoutParams(layoutParams);
        }


        // Pinyin cells take a quarter of the header width less SizeUtils.dp2px(60); weight 1 spreads
        // them across the row.
        int pinyinCellWidth = (cl_head.getWidth() - SizeUtils.dp2px(60)) / 4;
        // Each token is split on spaces again, and every piece gets its own fixed-height cell in
        // the pinyin row.
        for (int j = 0; j < pinyinList.size(); j++) {
            String keyStr = pinyinList.get(j);
            List<String> listWord = Arrays.asList(keyStr.replace("，", ", ").split(" "));
            for (int i = 0; i < listWord.size(); i++) {
                TextView tv = new TextView(DetailActivity.this);
                tv.setTextColor(getResources().getColor(R.color.color_cabba2_100));
                tv.setTextSize(15);

                tv.getPaint().setFakeBoldText(true);
                tv.setText(listWord.get(i));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 0, 0, SizeUtils.dp2px(4));//设置文字的间隔
                pinyin_layout.addView(tv);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                layoutParams.width = pinyinCellWidth;
                layoutParams.height = SizeUtils.dp2px(33);
                layoutParams.weight = 1;
                tv.setLayoutParams(layoutParams);
            }
        }

        // Syncs the like icon with Realm after every load.
        if (isLiked()) {
            img_like.setImageResource(R.mipmap.detail_like_selected);
        } else {
            img_like.setImageResource(R.mipmap.detail_like);
        }
    }

    /**
     * Existing fragment instances are reused across reloads. The list order basic, story, synonym,
     * example fixes the page indices that tabClick and onPageSelected rely on.
     */
    public final ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        if (basicFragment == null) {
            basicFragment = new BasicFragment();
        }
        if (storyFragment == null) {
            storyFragment = new StoryFragment();
        }
        if (exampleFragment == null) {
            exampleFragment = new ExampleFragment();
        }
        if (synonymFragment == null) {
            synonymFragment = new SynonymFragment();
        }
        fragmentArrayList.add(basicFragment);
        fragmentArrayList.add(storyFragment);
        fragmentArrayList.add(synonymFragment);
        fragmentArrayList.add(exampleFragment);
        return fragmentArrayList;
    }

    /**
     * All four fragments get the same Bundle with the same two entries; the loop only repeats the
     * puts. A new adapter is set on each successful load.
     */
    public final void initFragment() {
        fragments = getFragments();
        getSupportFragmentManager();
        //获取数据并传入 Fragment
        Bundle bundle = new Bundle();
        for (int i = 0; i < fragments.size(); i++) {
            bundle.putSerializable("basicData", basicData);
            bundle.putSerializable("detailData", detailData);
            fragments.get(i).setArguments(bundle);
        }

        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                              }

                                              @Override
                                              public void onPageSelected(int position) {
                                                  // The slide runs from the offset of the page being
                                                  // left to the new page's offset. currentPage is
                                                  // updated afterwards so the next slide starts here.
                                                  // setFillAfter keeps the underline where the slide
                                                  // ends, because a TranslateAnimation does not move
                                                  // the view itself.
                                                  Animation animation = null;
                                                  switch (position) {
                                                      case 0:
                                                          uiChange(tv_detail_basic, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_example});
                                                          // Page 0's target is 0 because basicTabX is already
                                                          // in the image matrix.
                                                          animation = createSlideAnimationIndex(currentPage, 0);
                                                          break;
                                                      case 1:
                                                          uiChange(tv_detail_story, new TextView[]{tv_detail_basic, tv_detail_synonym, tv_detail_example});
                                                          animation = createSlideAnimationIndex(currentPage, storyTabX);
                                                          break;
                                                      case 2:
                                                          uiChange(tv_detail_synonym, new TextView[]{tv_detail_story, tv_detail_basic, tv_detail_example});
                                                          animation = createSlideAnimationIndex(currentPage, synonymTabX);
                                                          break;
                                                      case 3:
                                                          uiChange(tv_detail_example, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_basic});
                                                          animation = createSlideAnimationIndex(currentPage, exampleTabX);
                                                          break;
                                                  }
                                                  currentPage = position;
                                                  animation.setFillAfter(true);//TRUE:图片停在动画结束位置
                                                  animation.setDuration(300);
                                                  img_tab_line.startAnimation(animation);//开始动画
                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int state) {

                                              }
                                          }
        );
    }


    /**
     * With data present, it prepares the pronunciation URI asynchronously, and the prepared
     * listener then unlocks the play button. It also builds the fragments and drops the loading
     * layer. An empty pronunciation skips preparation, so the play button stays inert.
     */
    public final void play() {
        if (basicData != null) {
            String voice = basicData.getPronunciation();
            if (!voice.isEmpty()) {
                Uri myUri = Uri.parse(voice);
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(DetailActivity.this, myUri);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            initFragment();
            removeLayer();
        } else {
            showError();
        }
    }

    //判断收藏库中是否已经有收藏的数据
    public final Boolean isLiked() {
        RealmQuery<LikeIdiomBean> typeQuery = realm.where(LikeIdiomBean.class);
        typeQuery.equalTo("idiom", idiom);
        LikeIdiomBean result = typeQuery.findFirst();
        if (result != null) {
            return true;
        }
        return false;
    }

    //添加收藏数据
    public final void addLike() {
        LikeIdiomBean likeIdiomBean = new LikeIdiomBean();
        likeIdiomBean.setIdiom(idiom);
        realm.beginTransaction();
        realm.copyToRealm(likeIdiomBean);
        realm.commitTransaction();
        ToastUtils.showShort("已收藏");
    }

    //取消收藏数据
    public final void removeLike() {
        RealmQuery<LikeIdiomBean> typeQuery = realm.where(LikeIdiomBean.class);
        typeQuery.equalTo("idiom", idiom);
        RealmResults<LikeIdiomBean> results = typeQuery.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        ToastUtils.showShort("取消收藏");
    }


    //添加用户搜索词汇
    public final void addUserIdiom() {
        //只查询两个字以上的
        if (idiom != null && idiom.length() > 1) {
            RealmQuery<UserIdiomBean> realmQuery = realm.where(UserIdiomBean.class);
            realmQuery.equalTo("idiom", idiom);
            UserIdiomBean userIdiomBean;
            RealmResults<UserIdiomBean> results = realmQuery.findAll();
            userIdiomBean = new UserIdiomBean();
            userIdiomBean.setIdiom(idiom);
            realm.beginTransaction();
            if (results != null && results.size() > 0) {
                results.deleteAllFromRealm();
            }
            realm.copyToRealm(userIdiomBean);
            realm.commitTransaction();
        }
    }

    //添加最近浏览词汇
    public final void addHomeIdiom() {
        RealmQuery<HomeIdiomBean> realmQuery = realm.where(HomeIdiomBean.class);
        realmQuery.equalTo("idiom", idiom);
        HomeIdiomBean value = realmQuery.findFirst();
        HomeIdiomBean homeIdiomBean = new HomeIdiomBean();
        homeIdiomBean.setIdiom(idiom);
        realm.beginTransaction();
        if (value != null) {
            value.deleteFromRealm();
        }
        realm.copyToRealm(homeIdiomBean);
        homeIdiomBean.setIdiom(idiom);
        realm.commitTransaction();
        Log.d("jsf_home_idiom", idiom);
    }

    /**
     * The isShow check skips dismissing a layer that is already gone.
     */
    public final void removeLayer() {
        if (loading != null && loading.isShow()) {
            loading.dismiss();
        }
    }


    /**
     * The parameter shadows the field, and the callback stores results in fields. The order
     * matters: setupMediaPlayer must come before play(), which calls reset on mediaPlayer. The
     * completion listener is set last, so it replaces the one setupMediaPlayer installed.
     */
    public final void loadData(String idiom) {
        loading();
        InfoService.getWordInfo(this, idiom, new WordInfoCallback() {
            @Override
            public void onWordInfoLoaded(BasicDataBean bData, DetailDataBean dData) {
                basicData = bData;
                detailData = dData;
                if (bData != null) {
                    if (bData.getStory() != null && bData.getStory().length() > 1) {
                        addHomeIdiom();
                    }
                }
                // Runs even when bData is null, so the header falls back to the idiom before
                // play() shows the error layer.
                fillTitleAndPinyin();
                setupMediaPlayer();
                play();
                // This listener restores the play button images as well as canPlay.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        if (img_detail_pay == null) {
                            return;
                        }
                        img_detail_pay.setBackgroundResource(R.mipmap.detail_pay);
                        img_detail_pay.setImageResource(R.mipmap.detail_pay_text);
                        canPlay = true;
                    }
                });
            }
        });
    }

    /**
     * index is the page being left and gives the start offset. Example: going from page 1 to page
     * 3 slides from storyTabX to exampleTabX, 200 to 600 with the numbers from initTabLine. Any
     * index outside 0 to 3 returns null.
     */
    public final Animation createSlideAnimationIndex(int index, int targetX) {
        switch (index) {
            case 0:
                // The first tab's underline rests at translation 0; basicTabX is in its matrix.
                return new TranslateAnimation(0, targetX, 0, 0);
            case 1:
                return new TranslateAnimation(storyTabX, targetX, 0, 0);
            case 2:
                return new TranslateAnimation(synonymTabX, targetX, 0, 0);
            case 3:
                return new TranslateAnimation(exampleTabX, targetX, 0, 0);
            default:
                return null;
        }
    }

    /**
     * A new player on each load, the previous one released; its completion listener is replaced
     * in loadData right after play().
     */
    public final void setupMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Reset so the play button stays inert until this new player reports it is prepared.
        isAudioPrepared = false;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                canPlay = true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer player) {
                isAudioPrepared = true;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * The close button only dismisses the layer. cl_no starts a reward video through
     * UnlockClickListener, which casts this context to Activity.
     */
    public static void showTimesDialog(Context context, String idiom) {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_number_times)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.color_black_30))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000L)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData((LayerManager.IDataBinder) layer -> {
                })
                .onClickToDismiss(R.id.img_times_close)
                .onClick(R.id.cl_no, new UnlockClickListener(context, idiom)).show();
    }

    //已解锁或还有免费次数时直接打开详情，否则弹出次数弹窗
    public static void launchIfAllowed(Context context, String idiom) {
        // Example: with free_times at 2, the screen opens and 1 is stored. With 0, the dialog
        // shows instead. The count is decremented only after the screen has been started.
        if (AppUtils.isFeatureUnlocked()) {
            startIntent(context, idiom);
        } else {
            int freeTimes = PreferenceUtil.getInt("free_times", 0);
            if (freeTimes > 0) {
                startIntent(context, idiom);
                PreferenceUtil.put("free_times", freeTimes - 1);
            } else {
                showTimesDialog(context, idiom);
            }
        }
    }

}
