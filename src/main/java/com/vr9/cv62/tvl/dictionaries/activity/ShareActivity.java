/*
 * Builds a share card from the intent's idiom name and optional basic data, then sends the card's
 * text through the system chooser. The title prefers the data's non-empty title over the extra.
 * Without data, only the title is shown and shared.
 */
package com.vr9.cv62.tvl.dictionaries.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;

/**
 * Shows the idiom of the extras "idiom" and "basicData" as a card and shares it as text through the
 * system share sheet.
 */
public class ShareActivity extends BaseActivity {

    public String shareText;

    @Override
    public int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(findViewById(R.id.iv_screen));
        String idiom = getIntent().getStringExtra("idiom");
        BasicDataBean basicData = (BasicDataBean) getIntent().getSerializableExtra("basicData");
        // A missing extra becomes "" so that neither the card nor shareText contains "null".
        String title = idiom == null ? "" : idiom;
        String pinyin = "";
        String interpretation = "";
        if (basicData != null) {
            if (basicData.getTitle() != null && basicData.getTitle().length() > 0) {
                title = basicData.getTitle();
            }
            // The service's pinyin comes bracketed, "[huà shé tiān zú]".
            pinyin = basicData.getPinyin().replace("[", "").replace("]", "").trim();
            interpretation = basicData.getInterpretation();
        }
        ((TextView) findViewById(R.id.tv_share_title)).setText(title);
        ((TextView) findViewById(R.id.tv_share_pinyin)).setText(pinyin);
        ((TextView) findViewById(R.id.tv_share_interpretation)).setText(
                interpretation != null && interpretation.length() > 1 ? interpretation : "暂无该成语的基本释义");
        // The card needs an interpretation longer than one character, but sharing only needs a
        // non-empty one, so a one-character interpretation shows the placeholder yet is still
        // shared. Each part gets its own line only when present; title 画蛇添足 with empty pinyin and
        // interpretation shares just 画蛇添足.
        shareText = title + (pinyin == null || pinyin.isEmpty() ? "" : "\n" + pinyin)
                + (interpretation == null || interpretation.isEmpty() ? "" : "\n" + interpretation);

        addClick(new int[]{R.id.img_back, R.id.tv_share}, v -> {
            // The fast-click guard covers both buttons here.
            if (isFastClick()) return;
            if (v.getId() == R.id.img_back) {
                finish();
            } else {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(send, "分享成语"));
            }
        });
    }
}
